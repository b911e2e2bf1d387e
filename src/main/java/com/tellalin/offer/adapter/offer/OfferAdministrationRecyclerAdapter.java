/*
 * Adapter for the offer-management list. It inflates item_layout_offer_administration and wraps it
 * in an OfferAdministrationViewHolder; storage and binding come from BaseRecyclerViewAdapter.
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
 *     desc  : 报价管理（适配器）
 * </pre>
 */
public class OfferAdministrationRecyclerAdapter extends BaseRecyclerViewAdapter<OfferAdministrationViewHolder, OfferBean> {

    public OfferAdministrationRecyclerAdapter(Context context, List<OfferBean> entityList) {
        super(context, entityList);
    }

    @Override
    public OfferAdministrationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_offer_administration, viewGroup, false);
        return new OfferAdministrationViewHolder(view);
    }
}
