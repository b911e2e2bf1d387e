/*
 * Supplies coupons to a RecyclerView with a single row layout for every item, and binds each row
 * through UseCouponsViewHolder.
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

public class UseCouponsRecyclerAdapter extends BaseRecyclerViewAdapter<UseCouponsViewHolder, CouponsBean> {

    public UseCouponsRecyclerAdapter(Context context, List<CouponsBean> entity) {
        super(context, entity);
    }

    @Override
    public UseCouponsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's layout params but not attached, because
        // RecyclerView adds it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_member_use_coupons, parent, false);
        return new UseCouponsViewHolder(view);
    }
}
