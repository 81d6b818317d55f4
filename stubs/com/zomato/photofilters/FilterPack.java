/*
 * Returns four colour-matrix filters, built anew on each call in a fixed order, without reading
 * context.
 */
package com.zomato.photofilters;

import android.content.Context;
import android.graphics.ColorMatrix;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the photo-filter library's FilterPack (not served), written from its callers: a
 * few filters, each changing the pixels in its own way.
 */
public class FilterPack {
    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        filters.add(filter(1, 1, 1, 60, 60, 60)); // brightness
        filters.add(filter(1.6f, 1.6f, 1.6f, -77, -77, -77)); // contrast
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0);
        filters.add(new Filter(grey));
        filters.add(filter(0.6f, 0.8f, 1, 0, 0, 90)); // blue tint
        return filters;
    }

    private static Filter filter(float r, float g, float b, float dr, float dg, float db) {
        return new Filter(new ColorMatrix(new float[]{
                r, 0, 0, 0, dr,
                0, g, 0, 0, dg,
                0, 0, b, 0, db,
                0, 0, 0, 1, 0}));
    }
}
