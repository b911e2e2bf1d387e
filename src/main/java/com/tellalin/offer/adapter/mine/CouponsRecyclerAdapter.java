/*
 * Supplies coupon rows to a RecyclerView and picks one of two row layouts for each coupon from its
 * use status. RecyclerView calls getItemViewType for a position first, and its result chooses the
 * layout in onCreateViewHolder. BaseRecyclerViewAdapter holds the list, and CouponsViewHolder
 * fills each row.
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

/**
 * 优惠券Adapter
 */
public class CouponsRecyclerAdapter extends BaseRecyclerViewAdapter<CouponsViewHolder, CouponsBean> {

    /**
     * 未使用
     */
    private static final int NOT_USED = 1;

    /**
     * 使用
     */
    private static final int USE = 2;

    public CouponsRecyclerAdapter(Context context, List<CouponsBean> entity) {
        super(context, entity);
    }

    @Override
    public int getItemViewType(int position) {
        CouponsBean bean = getItem(position);
        // A use status of 0 maps to NOT_USED. Any other value, for example 1 or 2, maps to USE.
        if (bean.getUseStatus() == 0) {
            return NOT_USED;
        } else {
            return USE;
        }
    }

    @Override
    public CouponsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // getItemViewType returns only these two values, so one of the two branches inflates the
        // view.
        if (viewType == NOT_USED) {
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_coupons_not_used, parent, false);
        } else if (viewType == USE) {
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_coupons_used, parent, false);
        }
        return new CouponsViewHolder(view);
    }
}
