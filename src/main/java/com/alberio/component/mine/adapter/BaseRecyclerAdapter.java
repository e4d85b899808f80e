/*
 * Adapts a public list of items to a RecyclerView, leaving holder creation and binding to
 * subclasses through onCreateItemViewHolder and convert. Each new holder is stored as its item
 * view's tag. One shared click listener reads that tag back to find the row's adapter position and
 * item id, and passes them to itemClickListener when one is set.
 */
package com.alberio.component.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    /**
     * The only data source: getItemCount returns its size, and row n binds items.get(n).
     */
    public List<T> items = new ArrayList<>();
    /**
     * May stay null, in which case item clicks are dropped.
     */
    public OnItemClickListener itemClickListener;
    public OnClickListener clickListener;

    public BaseRecyclerAdapter(Context context) {
        LayoutInflater.from(context);
        // One instance with no overrides, shared by every item view created below.
        clickListener = new OnClickListener() {
        };
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = onCreateItemViewHolder(parent, viewType);
        // The tag is what lets the shared listener recover the clicked row's holder.
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(clickListener);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public abstract void convert(RecyclerView.ViewHolder holder, T item, int position);

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        convert(holder, items.get(position), position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long id);
    }

    public abstract class OnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Precondition: v carries the holder tag set in onCreateViewHolder.
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) v.getTag();
            int position = viewHolder.getAdapterPosition();
            long id = viewHolder.getItemId();
            if (itemClickListener != null)
                itemClickListener.onItemClick(position, id);
        }
    }
}
