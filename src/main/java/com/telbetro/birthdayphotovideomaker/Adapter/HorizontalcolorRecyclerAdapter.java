package com.telbetro.birthdayphotovideomaker.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

// SKELETON: to be written (issue 5)
public class HorizontalcolorRecyclerAdapter extends RecyclerView.Adapter<HorizontalcolorRecyclerAdapter.MyViewHolder> {

    public interface AdapterCallback {
        void oncolorCallback(int position);
    }

    public HorizontalcolorRecyclerAdapter(Context context, int[] colors) {
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        MyViewHolder(TextView view) {
            super(view);
        }
    }
}
