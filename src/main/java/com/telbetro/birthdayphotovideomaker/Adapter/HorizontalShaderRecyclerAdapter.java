/*
 * Shows the same text in every row over the texture drawable at its position and passes a tapped
 * position to the context's onShaderMethodCallback; the context must implement AdapterCallback or
 * a tap throws ClassCastException.
 */
package com.telbetro.birthdayphotovideomaker.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import java.util.ArrayList;

/** The texture list: the text over each texture; a tap gives the activity its position. */
public class HorizontalShaderRecyclerAdapter extends ItemAdapter {
    private final ArrayList<Drawable> shaders;
    private final String text;

    public interface AdapterCallback {
        void onShaderMethodCallback(int position);
    }

    public HorizontalShaderRecyclerAdapter(Context context, ArrayList<Drawable> shaders, String text) {
        super(context);
        this.shaders = shaders;
        this.text = text;
    }

    @Override
    void bind(TextView view, int position) {
        view.setText(text);
        // setBackground replaces the whole background, so a recycled row never keeps the texture
        // it showed before.
        view.setBackground(shaders.get(position));
    }

    @Override
    void onPick(int position) {
        ((AdapterCallback) context).onShaderMethodCallback(position);
    }

    @Override
    public int getItemCount() {
        return shaders.size();
    }
}
