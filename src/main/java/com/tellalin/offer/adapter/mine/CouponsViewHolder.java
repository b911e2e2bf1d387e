/*
 * Fills one coupon row with its amount and its expiry date.
 */
package com.tellalin.offer.adapter.mine;

import android.view.View;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.mine.CouponsBean;
import com.tellalin.offer.utlis.DateUtils;

public class CouponsViewHolder extends BaseRecyclerViewHolder<CouponsBean> {

    TextView mTvPrice, mTvExpirationTime;

    public CouponsViewHolder(View itemView) {
        super(itemView);
        mTvPrice = (TextView) itemView.findViewById(R.id.id_tv_price);
        mTvExpirationTime = (TextView) itemView.findViewById(R.id.id_tv_expiration_time);
    }

    @Override
    public void setEntityView(CouponsBean entity) {
        long time = entity.getTermOfValidity();
        // The term of validity is a long time value. DateUtils formats it in year-month-day form,
        // and the result is shown after a fixed prefix.
        mTvExpirationTime.setText("有效期至：" + DateUtils.convertToString(time,"yyyy-MM-dd"));
        // Appending the empty string turns the amount into a String before it reaches setText.
        mTvPrice.setText(entity.getAmountOfMoney() + "");
    }
}
