/*
 * Builds the home page business card rows. It passes the context and list to
 * BaseRecyclerViewAdapter and inflates item_layout_home_business_card into a
 * HomeBusinessCardViewHolder.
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

public class HomeBusinessCardRecyclerAdapter extends BaseRecyclerViewAdapter<HomeBusinessCardViewHolder, BusinessCardBean> {

    public HomeBusinessCardRecyclerAdapter(Context context, List<BusinessCardBean> data) {
        super(context, data);
    }

    @Override
    public HomeBusinessCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent still
        // supplies its layout params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_home_business_card, parent, false);
        HomeBusinessCardViewHolder viewHolder = new HomeBusinessCardViewHolder(inflate);
        return viewHolder;
    }
}
