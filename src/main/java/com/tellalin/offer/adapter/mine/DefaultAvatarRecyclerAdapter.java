/*
 * Supplies default-avatar choices to a RecyclerView with one row layout for every item. The base
 * adapter holds the list, and DefaultAvatarViewHolder binds each row.
 */
package com.tellalin.offer.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.mine.DefaultAvatarBean;

import java.util.List;

/**
 * 默认头像Adapter
 */
public class DefaultAvatarRecyclerAdapter extends BaseRecyclerViewAdapter<DefaultAvatarViewHolder, DefaultAvatarBean> {

    public DefaultAvatarRecyclerAdapter(Context context, List<DefaultAvatarBean> entity) {
        super(context, entity);
    }

    @Override
    public DefaultAvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row takes the parent's layout
        // params while RecyclerView does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.item_item_default_avatar_list, parent, false);
        return new DefaultAvatarViewHolder(view);
    }
}
