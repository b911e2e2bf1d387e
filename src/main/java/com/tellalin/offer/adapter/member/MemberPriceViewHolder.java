/*
 * Binds one member price option. The selection flag styles the sale tag and the membership type
 * picks its label. The member type code chooses whether a count or a duration is shown, and both
 * prices get a ￥ prefix, with the original price struck through.
 */
package com.tellalin.offer.adapter.member;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.member.MemberListBean;

/**
 * description：会员ViewHolder
 */
public class MemberPriceViewHolder extends BaseRecyclerViewHolder<MemberListBean> {

    TextView mTvDisplayTime;// 时间
    TextView mTvDiscountPrice;// 金额
    TextView mTvOriginalPrice;// 原金额
    TextView mTvSale;// 热销、推荐

    /**
     * The Item view.
     *
     * @param itemView VIEW
     */
    public MemberPriceViewHolder(View itemView) {
        super(itemView);
        mTvDisplayTime = itemView.findViewById(R.id.id_tv_display_time);
        mTvDiscountPrice = itemView.findViewById(R.id.id_tv_discount_price);
        mTvOriginalPrice = itemView.findViewById(R.id.id_tv_original_price);
        mTvSale = itemView.findViewById(R.id.id_tv_sale);
    }

    @Override
    public void setEntityView(MemberListBean data) {
        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the other state's style.
        if (data.getSelection()) {
            mTvSale.setBackground(itemView.getContext().getDrawable(R.drawable.shape_member_select));
            mTvSale.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
        } else {
            mTvSale.setBackground(itemView.getContext().getDrawable(R.drawable.shape_member_unchecked));
            mTvSale.setTextColor(itemView.getContext().getResources().getColor(R.color.gray6));
        }
        //    1热销、2推荐、其他不显示
        if ("1".equals(data.getMembershipType())) {
            mTvSale.setVisibility(View.VISIBLE);
            mTvSale.setText("热销");
        } else if ("2".equals(data.getMembershipType())) {
            mTvSale.setText("推荐");
            mTvSale.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the tag's space, so the other views do not shift when a row has no
            // label.
            mTvSale.setVisibility(View.INVISIBLE);
        }
        // Type code 321 shows the times description; every other code shows the duration
        // description.
        if (321 == data.getMemberTypeCode()) {
            mTvDisplayTime.setText(data.getTimesDesc());// 次数
        } else {
            mTvDisplayTime.setText(data.getDurationDesc());// 时长
        }
        mTvDiscountPrice.setText("￥" + data.getPriceDisc());// 折后价
        mTvOriginalPrice.setText("￥" + data.getPriceOrig());// 原价
        // OR-ing the strike-through bit into the current flags keeps the paint's other flags set
        // while crossing out the original price.
        mTvOriginalPrice.getPaint().setFlags(mTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
