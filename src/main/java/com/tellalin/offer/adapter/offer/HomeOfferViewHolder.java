/*
 * Holder for one home-page row that only shows the offer's title.
 */
package com.tellalin.offer.adapter.offer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalin.offer.R;
import com.tellalin.offer.entity.offer.OfferBean;

/**
 * <pre>
 *     desc  : 主页 实时拍卖（适配器）
 * </pre>
 */
public class HomeOfferViewHolder extends RecyclerView.ViewHolder {

    //标题
    private TextView mTvTitle;

    public HomeOfferViewHolder(View itemView) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
    }

    public void setEntityView(OfferBean bean) {
        // Called only when the adapter's list is non-empty.
        mTvTitle.setText(bean.getTitle());
    }
}
