/*
 * Inflates one item_text row per position, lets the subclass fill it through bind and size the
 * list through getItemCount, and turns a row tap into onPick. Each holder registers itself as
 * click listener once, when created, so recycled rows need no new listener.
 */
package com.telbetro.birthdayphotovideomaker.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbetro.birthdayphotovideomaker.R;

/** Base of the text editor's lists: an item_text view a row, whose tap is passed on by position. */
abstract class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.MyViewHolder> {
    final Context context;

    ItemAdapter(Context context) {
        this.context = context;
    }

    abstract void bind(TextView view, int position);

    abstract void onPick(int position);

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params in item_text apply.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The cast requires item_text's root view to be a TextView.
        bind((TextView) holder.itemView, position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Read at tap time, so it follows inserts and moves since the bind; it is -1 while the
            // row is pending removal.
            onPick(getAdapterPosition());
        }
    }
}
