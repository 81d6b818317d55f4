/*
 * Receives each clamped scale; MultiTouchListener always passes equal x and y.
 */
package com.telbetro.birthdayphotovideomaker.MultiTouch;

/**
 * Told each new scale that MultiTouchListener gives its view.
 */
public interface ScaleNumber {
    void scale(float scaleX, float scaleY);
}
