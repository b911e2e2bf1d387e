/*
 * Fills one receivable-coupon row with its price and its expiry date.
 */
package com.tellalin.offer.adapter.mine;

import android.view.View;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.mine.CouponsBean;
import com.tellalin.offer.utlis.DateUtils;

public class ReceiveCouponsViewHolder extends BaseRecyclerViewHolder<CouponsBean> {

    TextView mTvPrice, mTvExpirationTime;

    public ReceiveCouponsViewHolder(View itemView) {
        super(itemView);
        mTvPrice = (TextView) itemView.findViewById(R.id.id_tv_price);
        mTvExpirationTime = (TextView) itemView.findViewById(R.id.id_tv_expiration_time);
    }

    @Override
    public void setEntityView(CouponsBean entity) {
        long time = entity.getTermOfValidity();
        // Unlike CouponsViewHolder, this shows the date in year-month-day form with no prefix.
        mTvExpirationTime.setText(DateUtils.convertToString(time,"yyyy-MM-dd"));
        // String concatenation turns the amount into text after the yuan sign. The trailing empty
        // string adds nothing.
        mTvPrice.setText("￥" + entity.getAmountOfMoney() + "");
    }
}
