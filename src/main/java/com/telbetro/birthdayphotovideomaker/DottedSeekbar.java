/*
 * Draws the normal SeekBar, then centres the dot drawable on the track at each stored progress
 * value, placed in proportion to getMax. setDotsDrawable must have run before the first draw;
 * until setDots is called no marks appear.
 */
package com.telbetro.birthdayphotovideomaker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** A SeekBar that marks its track with a drawable at each of the given progress values. */
public class DottedSeekbar extends SeekBar {
    private int[] dots = new int[0];
    private Drawable dot;

    public DottedSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDots(int[] progressValues) {
        dots = progressValues;
        invalidate();
    }

    public void setDotsDrawable(int resId) {
        dot = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        int w = dot.getIntrinsicWidth(), h = dot.getIntrinsicHeight(), cy = getHeight() / 2;
        for (int p : dots) {
            // Multiplying before dividing keeps integer precision: with a 400 px track, max 40 and
            // p 20, cx is paddingLeft plus 200, while p / getMax() first would give 0.
            int cx = getPaddingLeft() + track * p / getMax();
            dot.setBounds(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
            dot.draw(canvas);
        }
    }
}
