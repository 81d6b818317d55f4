/*
 * Shows one thumbnail per image in MyApplication's selected list, read afresh at each bind and
 * count, and highlights the row whose position equals the activity's pos. A tap only reports the
 * row's position to the callback; whoever changes pos must notify the adapter for the highlight to
 * move.
 */
package com.telbetro.birthdayphotovideomaker;

import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * The strip of selected images; the one shown in the editor's frame is marked.
 */
public class FilterImageAdapter extends RecyclerView.Adapter<FilterImageAdapter.MyViewHolder> {

    public interface CatAdapterbigCallback {
        void onItemClicked(int position);
    }

    private ImageFilterActivity activity;
    private CatAdapterbigCallback callback;

    public FilterImageAdapter(ImageFilterActivity activity, CatAdapterbigCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumb, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        File file = new File(MyApplication.getInstance().getSelectedImages().get(position).imagePath);
        try {
            // The authority, package name plus .provider, must match a FileProvider the app
            // declares; getUriForFile throws for a file outside its configured paths, and the
            // catch logs that and leaves the thumbnail unloaded.
            Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            // override has Glide decode at 150 by 150 pixels, enough for a thumbnail.
            Glide.with(activity).load(imageUri).override(150, 150).into(holder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.setBackgroundColor(position == activity.pos ? Color.parseColor("#FF4081") : Color.LTGRAY);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so it follows inserts and moves since the bind; it is -1 while
                // the item is being removed.
                callback.onItemClicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return MyApplication.getInstance().getSelectedImages().size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.ivThumb);
        }
    }
}
