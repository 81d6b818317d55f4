/*
 * Sends a tapped swatch position to the context's onshadowColorCallback; since the cast happens at
 * tap time, a context lacking AdapterCallback fails only on the first tap.
 */
package com.telbetro.birthdayphotovideomaker.Adapter;

import android.content.Context;

/** Swatches of the shadow colour panel; a tap gives the activity the colour's position. */
public class HorizontalShadowRecyclerAdapter extends ColorAdapter {

    public interface AdapterCallback {
        void onshadowColorCallback(int position);
    }

    public HorizontalShadowRecyclerAdapter(Context context, int[] colors) {
        super(context, colors);
    }

    @Override
    void onPick(int position) {
        ((AdapterCallback) context).onshadowColorCallback(position);
    }
}
