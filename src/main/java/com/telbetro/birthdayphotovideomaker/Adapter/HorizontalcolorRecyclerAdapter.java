/*
 * Sends a tapped swatch position to the context's oncolorCallback; the position indexes the colour
 * array given to the constructor, and the context must implement AdapterCallback.
 */
package com.telbetro.birthdayphotovideomaker.Adapter;

import android.content.Context;

/** Swatches of the text colour panel; a tap gives the activity the colour's position. */
public class HorizontalcolorRecyclerAdapter extends ColorAdapter {

    public interface AdapterCallback {
        void oncolorCallback(int position);
    }

    public HorizontalcolorRecyclerAdapter(Context context, int[] colors) {
        super(context, colors);
    }

    @Override
    void onPick(int position) {
        ((AdapterCallback) context).oncolorCallback(position);
    }
}
