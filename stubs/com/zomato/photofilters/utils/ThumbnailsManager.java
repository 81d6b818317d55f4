/*
 * Thumbnails live in one static list, and processing filters a mutable copy of each image.
 */
package com.zomato.photofilters.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the photo-filter library's ThumbnailsManager (not served), written from its
 * callers: collects thumbnails and filters each one's image from its own copy.
 */
public class ThumbnailsManager {
    private static final List<ThumbnailItem> thumbs = new ArrayList<>();

    public static void clearThumbs() {
        thumbs.clear();
    }

    public static void addThumb(ThumbnailItem item) {
        thumbs.add(item);
    }

    public static List<ThumbnailItem> processThumbs(Context context) {
        for (ThumbnailItem item : thumbs) {
            item.image = item.filter.processFilter(item.image.copy(Bitmap.Config.ARGB_8888, true));
        }
        return new ArrayList<>(thumbs);
    }
}
