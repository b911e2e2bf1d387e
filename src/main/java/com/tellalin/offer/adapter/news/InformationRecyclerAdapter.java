/*
 * Adapter for the information list. Entity storage and binding belong to BaseRecyclerViewAdapter;
 * this class only inflates item_layout_news and wraps each row in an InformationViewHolder.
 */
package com.tellalin.offer.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.news.InformationBean;

import java.util.List;

/**
 * <pre>
 *     desc  : 信息（适配器）
 * </pre>
 */
public class InformationRecyclerAdapter extends BaseRecyclerViewAdapter<InformationViewHolder, InformationBean> {

    public InformationRecyclerAdapter(Context context, List<InformationBean> entityList) {
        super(context, entityList);
    }

    @Override
    public InformationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_news, viewGroup, false);
        return new InformationViewHolder(view);
    }
}
