/*
 * Binds one coupon to a list row. It shows the validity date with the pattern yyyy-MM-dd, the
 * amount after a yuan sign, and a blue or white icon that follows the bean's selection flag.
 */
package com.tellalin.offer.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.mine.CouponsBean;
import com.tellalin.offer.utlis.DateUtils;

/**
 * <pre>
 *     desc  : 使用优惠券
 * </pre>
 */
public class UseCouponsViewHolder extends BaseRecyclerViewHolder<CouponsBean> {

    TextView mTvPrice;
    TextView mTvExpirationTime;
    ImageView mIvSelect;

    public UseCouponsViewHolder(View itemView) {
        super(itemView);
        mTvPrice = itemView.findViewById(R.id.id_tv_price);
        mTvExpirationTime = itemView.findViewById(R.id.id_tv_expiration_time);
        mIvSelect = itemView.findViewById(R.id.id_iv_select);
    }

    @Override
    public void setEntityView(CouponsBean bean) {
        //有效期
        long termOfValidity = bean.getTermOfValidity();
        // The validity value is a long passed straight to DateUtils, and the pattern shows only
        // year, month and day.
        mTvExpirationTime.setText(DateUtils.convertToString(termOfValidity, "yyyy-MM-dd"));
        //金额
        mTvPrice.setText("￥" + bean.getAmountOfMoney());
        //是否为选中状态
        if (bean.getSelection()) {
            // Both branches set the image, so a recycled row never keeps the icon of the coupon it
            // showed before.
            mIvSelect.setImageResource(R.mipmap.icon_report_blue);
        } else {
            mIvSelect.setImageResource(R.mipmap.icon_report_white);
        }
    }
}
