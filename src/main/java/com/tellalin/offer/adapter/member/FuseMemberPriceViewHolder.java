/*
 * Binds one member price option. The sale tag's style follows the selection flag and its text
 * follows the membership type, while the duration, the discounted price and the crossed-out
 * original price fill the other fields.
 */
package com.tellalin.offer.adapter.member;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.member.FuseMemberListBean;

/**
 * description：会员ViewHolder
 */
public class FuseMemberPriceViewHolder extends BaseRecyclerViewHolder<FuseMemberListBean> {

    TextView mTvDisplayTime;// 时间
    TextView mTvDiscountPrice;// 金额
    TextView mTvOriginalPrice;// 原金额
    TextView mTvSale;// 热销、推荐

    /**
     * The Item view.
     *
     * @param itemView VIEW
     */
    public FuseMemberPriceViewHolder(View itemView) {
        super(itemView);
        mTvDisplayTime = itemView.findViewById(R.id.id_tv_display_time);
        mTvDiscountPrice = itemView.findViewById(R.id.id_tv_discount_price);
        mTvOriginalPrice = itemView.findViewById(R.id.id_tv_original_price);
        mTvSale = itemView.findViewById(R.id.id_tv_sale);
    }

    @Override
    public void setEntityView(FuseMemberListBean data) {
        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the other state's tag style.
        if (data.getSelection()) {
            mTvSale.setBackground(itemView.getContext().getDrawable(R.drawable.shape_member_select));
            mTvSale.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
        } else {
            mTvSale.setBackground(itemView.getContext().getDrawable(R.drawable.shape_member_unchecked));
            mTvSale.setTextColor(itemView.getContext().getResources().getColor(R.color.gray6));
        }
        //    1热销、2推荐、其他不显示
        if ("1".equals(data.getMembershipType())) {
            mTvSale.setText("热销");
            mTvSale.setVisibility(View.VISIBLE);
        } else if ("2".equals(data.getMembershipType())) {
            mTvSale.setText("推荐");
            mTvSale.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the tag's space in the layout, so the other views do not shift when
            // a row has no label.
            mTvSale.setVisibility(View.INVISIBLE);
        }
        mTvDisplayTime.setText(data.getDurationDesc());// 时长
        // The prices get a ￥ sign by string concatenation; no number formatting is applied here.
        mTvDiscountPrice.setText("￥" + data.getPriceDisc());// 折后价
        mTvOriginalPrice.setText("￥" + data.getPriceOrig());// 原价
        // Setting the flags to only the strike-through bit draws the original price crossed out;
        // this replaces whatever flags the paint had.
        mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
