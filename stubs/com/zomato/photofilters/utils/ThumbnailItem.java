package com.zomato.photofilters.utils;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

// SKELETON: to be written (issue 3)
public class ThumbnailItem {
    public Bitmap image;
    public Filter filter = new Filter();
}
