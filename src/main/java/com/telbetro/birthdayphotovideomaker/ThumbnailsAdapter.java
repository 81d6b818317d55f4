/*
 * Shows the bitmap of each ThumbnailItem and marks the one at selectedIndex, which starts at 0, so
 * the first preview is marked before any tap. A tap passes that item's filter to the listener,
 * then moves the mark to the tapped position and rebinds every row so the old mark is cleared.
 */
package com.telbetro.birthdayphotovideomaker;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telbetro.birthdayphotovideomaker.data.ImageData;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of filter previews; a tap applies that filter and marks its preview.
 */
public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.MyViewHolder> {

    public interface ThumbnailsAdapterListener {
        void onFilterSelected(Filter filter);
    }

    private List<ThumbnailItem> thumbnailItemList;
    private ThumbnailsAdapterListener listener;
    private int selectedIndex = 0;

    public ThumbnailsAdapter(Context context, List<ThumbnailItem> thumbnailItemList, ArrayList<ImageData> arrayList, ThumbnailsAdapterListener listener) {
        this.thumbnailItemList = thumbnailItemList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumb, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Captured by the click listener below, so a tap applies the filter of the item bound
        // here.
        final ThumbnailItem thumbnailItem = thumbnailItemList.get(position);
        holder.imageView.setImageBitmap(thumbnailItem.image);
        holder.itemView.setBackgroundColor(position == selectedIndex ? Color.parseColor("#FF4081") : Color.LTGRAY);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFilterSelected(thumbnailItem.filter);
                selectedIndex = holder.getAdapterPosition();
                // Rebinding every row repaints both the newly marked row and the one marked
                // before, without storing the previous index.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return thumbnailItemList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.ivThumb);
        }
    }
}
