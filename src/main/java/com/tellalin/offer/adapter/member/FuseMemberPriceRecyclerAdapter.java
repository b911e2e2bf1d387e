/*
 * Feeds member price options to a RecyclerView and chooses a selected or an unselected row layout
 * for each item; FuseMemberPriceViewHolder does the binding.
 */
package com.tellalin.offer.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.member.FuseMemberListBean;

import java.util.List;

/**
 * description：主力会员Adapter
 */
public class FuseMemberPriceRecyclerAdapter extends BaseRecyclerViewAdapter<FuseMemberPriceViewHolder, FuseMemberListBean> {
    /**
     * The two view type values only need to differ; distinct values keep holders of the two
     * layouts in separate recycle pools.
     */
    private final static int SELECTION = 1;// 选中
    private final static int UNCHECKED = 2;// 未选中

    public FuseMemberPriceRecyclerAdapter(Context context, List<FuseMemberListBean> entities) {
        super(context, entities);
    }

    @Override
    public int getItemViewType(int position) {
        // The selection flag is read on every call. After the flag changes and the item is
        // notified, the RecyclerView asks for a holder of the other type, and the row is rebuilt
        // from the other layout.
        if (getItem(position).getSelection()) {
            return SELECTION;
        } else {
            return UNCHECKED;
        }
    }

    @Override
    public FuseMemberPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == SELECTION) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_layout_member_price_selection, parent, false);
        } else if (viewType == UNCHECKED) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_layout_member_price_unchecked, parent, false);
        }
        return new FuseMemberPriceViewHolder(view);
    }
}
