package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

// SKELETON: to be written (issue 3)
public class Filter {
    public Bitmap processFilter(Bitmap bitmap) {
        return bitmap;
    }
}
