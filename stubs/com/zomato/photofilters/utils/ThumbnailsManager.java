package com.zomato.photofilters.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

// SKELETON: to be written (issue 3)
public class ThumbnailsManager {
    private static final List<ThumbnailItem> thumbs = new ArrayList<>();

    public static void clearThumbs() {
        thumbs.clear();
    }

    public static void addThumb(ThumbnailItem item) {
        thumbs.add(item);
    }

    public static List<ThumbnailItem> processThumbs(Context context) {
        return new ArrayList<>(thumbs);
    }
}
