/*
 * Adapter for the comment list on the circle details screen. It passes the context and list to the
 * base adapter and wraps each item_circle_details_comment row in a CircleCommentViewHolder, which
 * binds one CircleCommentBean.
 */
package com.tellalin.offer.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.circle.CircleCommentBean;

import java.util.List;

public class CircleCommentRecyclerAdapter extends BaseRecyclerViewAdapter<CircleCommentViewHolder,CircleCommentBean> {
    public CircleCommentRecyclerAdapter(Context context, List<CircleCommentBean> list) {
        super(context, list);
    }

    @Override
    public CircleCommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated with no parent, so no parent-based layout params are produced here.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_circle_details_comment, null);

        CircleCommentViewHolder holder = new CircleCommentViewHolder(inflate);
        return holder;
    }
}
