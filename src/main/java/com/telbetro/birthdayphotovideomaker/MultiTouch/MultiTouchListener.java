package com.telbetro.birthdayphotovideomaker.MultiTouch;

import android.view.MotionEvent;
import android.view.View;

// SKELETON: to be written (issue 3)
public class MultiTouchListener implements View.OnTouchListener {
    public static float minimumScale = 0.5f;
    public static float maximumScale = 10.0f;

    public MultiTouchListener(ScaleNumber scaleNumber) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
