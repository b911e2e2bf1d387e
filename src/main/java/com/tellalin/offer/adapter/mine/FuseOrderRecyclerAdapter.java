/*
 * Supplies order rows to a RecyclerView, using the same row layout that OrderRecyclerAdapter
 * inflates. FuseOrderViewHolder does the binding.
 */
package com.tellalin.offer.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.mine.OrderBean;

import java.util.List;

/**
 * 订单列表Adapter
 */
public class FuseOrderRecyclerAdapter extends BaseRecyclerViewAdapter<FuseOrderViewHolder, OrderBean> {

    public FuseOrderRecyclerAdapter(Context context, List<OrderBean> entity) {
        super(context, entity);
    }

    @Override
    public FuseOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached, because RecyclerView attaches
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_item_order_list, parent, false);
        return new FuseOrderViewHolder(view);
    }
}
