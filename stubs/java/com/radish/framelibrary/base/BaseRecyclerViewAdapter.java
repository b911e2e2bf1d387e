// Stand-in for com.radish.framelibrary (an outside base library no registry here serves), written from its callers.
package com.radish.framelibrary.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows the caller's own list (the same instance, so the caller's clear()/addAll() and
 * notifyDataSetChanged() are seen), binds each row through setEntityView and reports row clicks.
 */
public abstract class BaseRecyclerViewAdapter<VH extends BaseRecyclerViewHolder<T>, T> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected List<T> entityList;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerViewAdapter(Context context, List<T> entityList) {
        this.context = context;
        this.entityList = entityList;
    }

    public T getItem(int position) {
        return entityList.get(position);
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.setEntityView(entityList.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
