/*
 * Adapter for the short comment list nested inside each circle list row.
 * CircleAdministrationListViewHolder.loadData creates one on every bind. It wraps each
 * item_circle_list_details_comment row in a CircleItemCommentViewHolder.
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

public class CircleItemCommentRecyclerAdapter extends BaseRecyclerViewAdapter<CircleItemCommentViewHolder, CircleCommentBean> {
    public CircleItemCommentRecyclerAdapter(Context context, List<CircleCommentBean> list) {
        super(context, list);
    }

    @Override
    public CircleItemCommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with no parent, like the details-screen comment adapter.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_circle_list_details_comment, null);
        return new CircleItemCommentViewHolder(inflate);
    }

}
