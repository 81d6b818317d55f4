/*
 * A preview bitmap paired with a filter that changes nothing unless replaced.
 */
package com.zomato.photofilters.utils;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * Stand-in for the photo-filter library's ThumbnailItem (not served), written from its callers:
 * a preview image and its filter, a no-change one unless set.
 */
public class ThumbnailItem {
    public Bitmap image;
    public Filter filter = new Filter();
}
