/*
 * Supplies coupons to a RecyclerView for the receive-coupon list, inflating one row layout for
 * every item and binding it through ReceiveCouponsViewHolder.
 */
package com.tellalin.offer.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.mine.CouponsBean;

import java.util.List;

public class ReceiveCouponsRecyclerAdapter extends BaseRecyclerViewAdapter<ReceiveCouponsViewHolder, CouponsBean> {

    public ReceiveCouponsRecyclerAdapter(Context context, List<CouponsBean> entity) {
        super(context, entity);
    }

    @Override
    public ReceiveCouponsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row gets layout params from the parent, but RecyclerView attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_receive_coupons, parent, false);
        return new ReceiveCouponsViewHolder(view);
    }
}
