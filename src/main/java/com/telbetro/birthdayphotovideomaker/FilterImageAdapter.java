package com.telbetro.birthdayphotovideomaker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;



// SKELETON: to be written (issue 3)
public class FilterImageAdapter extends RecyclerView.Adapter<FilterImageAdapter.MyViewHolder> {

    public interface CatAdapterbigCallback {
        void onItemClicked(int i_p);
    }

    public FilterImageAdapter(ImageFilterActivity activity, CatAdapterbigCallback callback) {
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(new ImageView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        MyViewHolder(ImageView view) {
            super(view);
        }
    }
}
