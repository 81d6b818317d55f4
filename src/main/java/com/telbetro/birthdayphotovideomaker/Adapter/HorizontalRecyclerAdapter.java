/*
 * Shows the same text in every row, each in the typeface loaded from the asset path at its
 * position, and passes a tapped position to the context's onMethodCallback; that context must
 * implement AdapterCallback.
 */
package com.telbetro.birthdayphotovideomaker.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.ArrayList;

/** The font list: the text shown in each font asset; a tap gives the activity its position. */
public class HorizontalRecyclerAdapter extends ItemAdapter {
    private final ArrayList<String> fonts;
    private final String text;

    public interface AdapterCallback {
        void onMethodCallback(int position);
    }

    public HorizontalRecyclerAdapter(Context context, ArrayList<String> fonts, String text) {
        super(context);
        this.fonts = fonts;
        this.text = text;
    }

    @Override
    void bind(TextView view, int position) {
        view.setText(text);
        // A new Typeface is built from the asset path at every bind, recycled rows included, and
        // the path is read relative to the assets folder.
        view.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts.get(position)));
    }

    @Override
    void onPick(int position) {
        ((AdapterCallback) context).onMethodCallback(position);
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }
}
