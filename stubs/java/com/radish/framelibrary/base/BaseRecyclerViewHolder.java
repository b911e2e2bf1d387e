// Stand-in for com.radish.framelibrary (an outside base library no registry here serves), written from its callers.
package com.radish.framelibrary.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row that shows one entity; BaseRecyclerViewAdapter hands it its entity through setEntityView.
 */
public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setEntityView(T entity);
}
