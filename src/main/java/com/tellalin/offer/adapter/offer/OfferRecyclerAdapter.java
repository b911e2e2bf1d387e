/*
 * Adapter for the plain offer list. It inflates item_layout_offer and wraps it in an
 * OfferViewHolder; storage and binding come from BaseRecyclerViewAdapter.
 */
package com.tellalin.offer.adapter.offer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.offer.OfferBean;

import java.util.List;

/**
 * <pre>
 *     desc  : 报价（适配器）
 * </pre>
 */
public class OfferRecyclerAdapter extends BaseRecyclerViewAdapter<OfferViewHolder, OfferBean> {

    public OfferRecyclerAdapter(Context context, List<OfferBean> entityList) {
        super(context, entityList);
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_offer, viewGroup, false);
        return new OfferViewHolder(view);
    }
}
