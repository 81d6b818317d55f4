package com.telbetro.birthdayphotovideomaker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

// SKELETON: to be written (issue 5)
public class CustomTextView extends TextView {
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStroke(float width, int color) {
    }

    public void addOuterShadow(float radius, float dx, float dy, int color) {
    }

    public void clearOuterShadows() {
    }
}
