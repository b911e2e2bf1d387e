/*
 * Feeds plain member price options to a RecyclerView. The selection flag picks a selected or an
 * unselected row layout, and MemberPriceViewHolder binds each row.
 */
package com.tellalin.offer.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.member.MemberListBean;

import java.util.List;

/**
 * description：会员Adapter
 */
public class MemberPriceRecyclerAdapter extends BaseRecyclerViewAdapter<MemberPriceViewHolder, MemberListBean> {
    /**
     * Two distinct type values keep selected and unselected holders in separate recycle pools.
     */
    private final static int SELECTION = 1;// 选中
    private final static int UNCHECKED = 2;// 未选中

    public MemberPriceRecyclerAdapter(Context context, List<MemberListBean> entities) {
        super(context, entities);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is recomputed from the item's selection flag on each call, so a changed
        // selection takes effect once the item is notified and rebound.
        if (getItem(position).getSelection()) {
            return SELECTION;
        } else {
            return UNCHECKED;
        }
    }

    @Override
    public MemberPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == SELECTION) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_layout_member_price_selection, parent, false);
        } else if (viewType == UNCHECKED) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_layout_member_price_unchecked, parent, false);
        }
        return new MemberPriceViewHolder(view);
    }
}
