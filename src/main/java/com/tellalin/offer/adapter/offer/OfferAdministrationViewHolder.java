/*
 * Binds an offer to a management row: its title, its creation date as yyyy-MM-dd in red when it
 * falls on today and gray otherwise, and a state icon. Status 1 loads icon_start_up; any other
 * value loads icon_shield.
 */
package com.tellalin.offer.adapter.offer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.offer.OfferBean;
import com.tellalin.offer.utlis.DateUtils;

import java.util.Date;

/**
 * <pre>
 *     desc  : 报价管理（适配器）
 * </pre>
 */
public class OfferAdministrationViewHolder extends BaseRecyclerViewHolder<OfferBean> {

    //标题
    private TextView mTvTitle;
    //时间
    private TextView mTvTime;
    //状态
    private ImageView mIvState;

    public OfferAdministrationViewHolder(View itemView) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mTvTime = itemView.findViewById(R.id.id_tv_time);
        mIvState = itemView.findViewById(R.id.id_iv_state);
    }

    @Override
    public void setEntityView(OfferBean bean) {
        //标题
        mTvTitle.setText(bean.getTitle());
        //时间
        mTvTime.setText(DateUtils.convertToString(bean.getCreateTime(), "yyyy-MM-dd"));
        //判断时间是否是今天
        if (DateUtils.isToday(new Date(bean.getCreateTime()))) {
            mTvTime.setTextColor(itemView.getContext().getResources().getColor(R.color.red_ec1010));
        } else {
            mTvTime.setTextColor(itemView.getContext().getResources().getColor(R.color.gray6));
        }
        //判断状态设置图标
        if (bean.getStatus() == 1) {
            // Only the exact value 1 gets the start icon, so 0, 2 or any unexpected status all
            // show the shield.
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_start_up, mIvState);
        } else {
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_shield, mIvState);
        }
    }
}
