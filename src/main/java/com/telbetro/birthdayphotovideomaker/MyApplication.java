/*
 * Keeps a static reference to itself, set in onCreate, so getInstance returns null only before the
 * app starts. getSelectedImages hands out the live list, so a change made through it is seen by
 * every screen that reads it.
 */
package com.telbetro.birthdayphotovideomaker;

import android.app.Application;

import com.telbetro.birthdayphotovideomaker.data.ImageData;

import java.util.ArrayList;

/**
 * The app's Application. It holds the images that the user picked, which the editor reads and
 * replaces with its saved frames.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public boolean isEditModeEnable = false;
    public ArrayList<ImageData> selectedImages = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public ArrayList<ImageData> getSelectedImages() {
        return selectedImages;
    }
}
