/*
 * Adapter for the circle administration list. It passes the context and list to the base adapter
 * and builds each row from item_layout_circle_administration_list. Each row is wrapped in a
 * CircleAdministrationListViewHolder, which binds one CircleBean.
 */
package com.tellalin.offer.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.circle.CircleBean;

import java.util.List;

public class CircleAdministrationListRecyclerAdapter extends BaseRecyclerViewAdapter<CircleAdministrationListViewHolder, CircleBean> {
    public CircleAdministrationListRecyclerAdapter(Context context, List<CircleBean> list) {
        super(context, list);
    }

    @Override
    public CircleAdministrationListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated against the parent but not attached, so it gets the parent's layout
        // params and the RecyclerView adds it itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_circle_administration_list, viewGroup, false);

        return new CircleAdministrationListViewHolder(inflate);
    }
}
