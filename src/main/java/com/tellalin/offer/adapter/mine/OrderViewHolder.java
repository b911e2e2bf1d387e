/*
 * Fills one order row with a title taken from the member type description, then the contact name
 * and phone, the start time, a price in whole yuan, the order number and a confirm label. It
 * differs from FuseOrderViewHolder only in the field used for the title.
 */
package com.tellalin.offer.adapter.mine;

import android.view.View;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.StringUtils;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.mine.OrderBean;
import com.tellalin.offer.utlis.DateUtils;

import java.text.DecimalFormat;

public class OrderViewHolder extends BaseRecyclerViewHolder<OrderBean> {

    TextView mTvName, mTvContactsName, mTvTelephone, mTvTime, mTvPrice, mTvOrderNumber, mTvConfirmOrder;

    public OrderViewHolder(View itemView) {
        super(itemView);
        mTvName = (TextView) itemView.findViewById(R.id.id_tv_name);
        mTvContactsName = (TextView) itemView.findViewById(R.id.id_tv_contacts_name);
        mTvTelephone = (TextView) itemView.findViewById(R.id.id_tv_telephone);
        mTvTime = (TextView) itemView.findViewById(R.id.id_tv_time);
        mTvPrice = (TextView) itemView.findViewById(R.id.id_tv_price);
        mTvOrderNumber = (TextView) itemView.findViewById(R.id.id_tv_order_number);
        mTvConfirmOrder = (TextView) itemView.findViewById(R.id.id_tv_confirm_order);
    }

    @Override
    public void setEntityView(OrderBean entity) {
        // The pattern #0 drops decimals using DecimalFormat's default half-even rounding, so 12.5
        // shows as 12 and 13.5 shows as 14.
        DecimalFormat df = new DecimalFormat("#0");
        mTvName.setText(entity.getMemberTypeDesc());
        mTvContactsName.setText("用户名：" + entity.getUserName());
        mTvTelephone.setText("电话：" + entity.getUserPhone());
        mTvTime.setText(DateUtils.convertToString(entity.getStartTime(), "yyyy-MM-dd HH:mm:ss"));
        // Only a paid price of exactly 0 switches to the discounted price. For example, paid 0
        // with a discount of 199.6 shows ￥200.
        if (entity.getPaidPrice() == 0d) {
            mTvPrice.setText("￥" + df.format(entity.getPriceDisc()));
        } else {
            mTvPrice.setText("￥" + df.format(entity.getPaidPrice()));
        }
        mTvOrderNumber.setText("订单编号：" + entity.getOrderNo());
        // An empty confirm time gives the label that asks for confirmation. Any non-empty value
        // gives the confirmed label.
        if (StringUtils.isEmpty(entity.getConfirmTime())) {
            mTvConfirmOrder.setText("确认订单");
        } else {
            mTvConfirmOrder.setText("已确认");
        }
    }
}
