/*
 * Redraws a copy of the bitmap through its colour matrix onto the bitmap itself. With no matrix,
 * it returns the bitmap unchanged.
 */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Stand-in for the photo-filter library's Filter (not served), written from its callers: a colour
 * matrix applied in place; a Filter made with none leaves the bitmap as it is.
 */
public class Filter {
    private ColorMatrix matrix;

    public Filter() {
    }

    public Filter(ColorMatrix matrix) {
        this.matrix = matrix;
    }

    public Bitmap processFilter(Bitmap bitmap) {
        if (matrix != null) {
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            new Canvas(bitmap).drawBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false), 0, 0, paint);
        }
        return bitmap;
    }
}
