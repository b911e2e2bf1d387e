/*
 * Binds an offer to a row with its title and its creation date as yyyy-MM-dd. The date is red when
 * it falls on today and gray otherwise.
 */
package com.tellalin.offer.adapter.offer;

import android.view.View;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.offer.OfferBean;
import com.tellalin.offer.utlis.DateUtils;

import java.util.Date;

/**
 * <pre>
 *     desc  : 报价（适配器）
 * </pre>
 */
public class OfferViewHolder extends BaseRecyclerViewHolder<OfferBean> {

    //标题
    private TextView mTvTitle;
    //时间
    private TextView mTvTime;

    public OfferViewHolder(View itemView) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mTvTime = itemView.findViewById(R.id.id_tv_time);
    }

    @Override
    public void setEntityView(OfferBean bean) {
        //标题
        mTvTitle.setText("" + bean.getTitle());
        //时间
        mTvTime.setText(DateUtils.convertToString(bean.getCreateTime(), "yyyy-MM-dd"));
        //判断时间是否是今天
        if (DateUtils.isToday(new Date(bean.getCreateTime()))) {
            mTvTime.setTextColor(itemView.getContext().getResources().getColor(R.color.red_ec1010));
        } else {
            mTvTime.setTextColor(itemView.getContext().getResources().getColor(R.color.gray6));
        }
    }
}
