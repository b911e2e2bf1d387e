/*
 * Builds business card rows for a RecyclerView. The context and list are passed to
 * BaseRecyclerViewAdapter. This class only inflates item_layout_business_card and wraps it in a
 * BusinessCardViewHolder.
 */
package com.tellalin.offer.adapter.businesscard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.businesscard.BusinessCardBean;

import java.util.List;

/**
 * @Description: 名片 recyclerAdapter
 */
public class BusinessCardRecyclerAdapter extends BaseRecyclerViewAdapter<BusinessCardViewHolder, BusinessCardBean> {

    public BusinessCardRecyclerAdapter(Context context, List<BusinessCardBean> data) {
        super(context, data);
    }

    @Override
    public BusinessCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false gives the row the RecyclerView's layout
        // params and leaves attaching to the RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_business_card, parent, false);
        BusinessCardViewHolder viewHolder = new BusinessCardViewHolder(inflate);
        return viewHolder;
    }
}
