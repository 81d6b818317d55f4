/*
 * Routes a tapped swatch position to the context's onborderCallback; the context is cast on every
 * tap, so it must implement AdapterCallback or the tap throws ClassCastException.
 */
package com.telbetro.birthdayphotovideomaker.Adapter;

import android.content.Context;

/** Swatches of the border colour panel; a tap gives the activity the colour's position. */
public class HorizontalBorderRecyclerAdapter extends ColorAdapter {

    public interface AdapterCallback {
        void onborderCallback(int position);
    }

    public HorizontalBorderRecyclerAdapter(Context context, int[] colors) {
        super(context, colors);
    }

    @Override
    void onPick(int position) {
        ((AdapterCallback) context).onborderCallback(position);
    }
}
