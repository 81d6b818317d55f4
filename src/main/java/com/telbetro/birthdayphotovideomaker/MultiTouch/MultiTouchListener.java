/*
 * Returns true for every event so the view keeps receiving the gesture. One finger moves the view
 * by the raw screen delta since the last event; two or more scale it by the change in distance
 * between the first two, on both axes, and pass each new scale to scaleNumber.
 */
package com.telbetro.birthdayphotovideomaker.MultiTouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pans its view with one finger and scales it with two, within minimumScale and maximumScale.
 */
public class MultiTouchListener implements View.OnTouchListener {
    public static float minimumScale = 0.5f;
    public static float maximumScale = 10.0f;

    private ScaleNumber scaleNumber;
    private float lastX, lastY, lastSpan;

    public MultiTouchListener(ScaleNumber scaleNumber) {
        this.scaleNumber = scaleNumber;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because the view itself moves; coordinates relative to
                // it would shift with each step.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(view, event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // pointer 0 may now be another finger: take up the drag again at the next move
                lastX = Float.NaN;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = span(view, event);
                    // The span ratio multiplies the current scale: at scale 1, a span going from
                    // 200 to 300 gives 1.5; at 9 the same move gives 13.5, clamped to 10.
                    float scale = Math.max(minimumScale, Math.min(maximumScale, view.getScaleX() * span / lastSpan));
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    scaleNumber.scale(scale, scale);
                    // Updated on every move, so each ratio compares with the previous step, not
                    // the gesture's start.
                    lastSpan = span;
                } else {
                    if (!Float.isNaN(lastX)) {
                        view.setX(view.getX() + event.getRawX() - lastX);
                        view.setY(view.getY() + event.getRawY() - lastY);
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
        }
        return true;
    }

    /** Distance of the first two fingers on screen (the event is in the view's scaled units). */
    private static float span(View view, MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        // At scale 2, fingers 100 view units apart are 200 screen pixels apart, so spans stay
        // comparable as the scale changes.
        return (float) Math.sqrt(dx * dx + dy * dy) * view.getScaleX();
    }
}
