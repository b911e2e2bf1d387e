/*
 * Adapter for the circle advertisement list. It passes the context and list to the base adapter
 * and builds each row from item_layout_circle_advertisement_list. Each row is wrapped in a
 * CircleAdvertisementListViewHolder, which binds one AdvertisementBean.
 */
package com.tellalin.offer.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.advertisement.AdvertisementBean;

import java.util.List;

public class CircleAdvertisementListRecyclerAdapter extends BaseRecyclerViewAdapter<CircleAdvertisementListViewHolder, AdvertisementBean> {
    public CircleAdvertisementListRecyclerAdapter(Context context, List<AdvertisementBean> list) {
        super(context, list);
    }

    @Override
    public CircleAdvertisementListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent without attaching, so the row keeps its layout params and
        // the RecyclerView adds it itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_circle_advertisement_list, viewGroup, false);

        return new CircleAdvertisementListViewHolder(inflate);
    }
}
