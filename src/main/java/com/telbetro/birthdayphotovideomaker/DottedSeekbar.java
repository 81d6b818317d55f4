package com.telbetro.birthdayphotovideomaker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

// SKELETON: to be written (issue 5)
public class DottedSeekbar extends SeekBar {
    public DottedSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDots(int[] progressValues) {
    }

    public void setDotsDrawable(int resId) {
    }
}
