/*
 * Adapter for the main circle list. It passes the context and list to the base adapter and builds
 * each row from item_layout_circle_list, wrapping it in a CircleListViewHolder, which binds one
 * CircleBean.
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

public class CircleListRecyclerAdapter extends BaseRecyclerViewAdapter<CircleListViewHolder, CircleBean> {
    public CircleListRecyclerAdapter(Context context, List<CircleBean> list) {
        super(context, list);
    }

    @Override
    public CircleListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent without attaching, so the row gets its layout params and the
        // RecyclerView adds it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_circle_list, viewGroup, false);

        return new CircleListViewHolder(inflate);
    }
}
