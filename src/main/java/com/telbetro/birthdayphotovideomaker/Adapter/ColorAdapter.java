/*
 * Paints each row with the array colour at its position and counts one row per entry, so a tapped
 * position indexes the same array; subclasses only route the tap.
 */
package com.telbetro.birthdayphotovideomaker.Adapter;

import android.content.Context;
import android.widget.TextView;

/** Base of the three colour lists: a swatch a colour. */
abstract class ColorAdapter extends ItemAdapter {
    private final int[] colors;

    ColorAdapter(Context context, int[] colors) {
        super(context);
        this.colors = colors;
    }

    @Override
    void bind(TextView view, int position) {
        view.setBackgroundColor(colors[position]);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }
}
