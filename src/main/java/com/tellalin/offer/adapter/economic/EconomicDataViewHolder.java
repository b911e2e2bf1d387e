/*
 * Binds one economic data row. The name, latest price, change ratio and change are shown as text,
 * and the status field picks one colour and one arrow icon shared by the price and both change
 * fields. Views are looked up once in the constructor and reused on each bind.
 */
package com.tellalin.offer.adapter.economic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.economic.EconomicDataBean;

/**
 * description：宏观经济ViewHolder
 */
public class EconomicDataViewHolder extends BaseRecyclerViewHolder<EconomicDataBean> {

    TextView mTvIndexName;// 指数名称
    TextView mTvLatestPrice;// 最新价格
    TextView mTvDifferenceRatio;// 涨跌幅
    TextView mTvDifference;// 涨跌
    ImageView mIvDifferenceRatio;// 涨跌幅箭头
    ImageView mIvDifference;// 涨跌箭头

    /**
     * The Item view.
     *
     * @param itemView 视图View
     */
    public EconomicDataViewHolder(View itemView) {
        super(itemView);
        // Lookups happen once per holder, but setEntityView may run many times as the RecyclerView
        // recycles this holder for other rows.
        mTvIndexName = itemView.findViewById(R.id.id_tv_index_name);
        mTvLatestPrice = itemView.findViewById(R.id.id_tv_latest_price);
        mTvDifferenceRatio = itemView.findViewById(R.id.id_tv_difference_ratio);
        mTvDifference = itemView.findViewById(R.id.id_tv_difference);
        mIvDifferenceRatio = itemView.findViewById(R.id.id_iv_difference_ratio);
        mIvDifference = itemView.findViewById(R.id.id_iv_difference);
    }

    @Override
    public void setEntityView(EconomicDataBean data) {
        mTvIndexName.setText(data.getNameDesc());
        mTvLatestPrice.setText(data.getLatestPrice());
        mTvDifferenceRatio.setText(data.getDifferenceRatio());
        mTvDifference.setText(data.getDifference());
        // Status 1 takes the rise colour and icon, -1 takes the fall colour and icon, and any
        // other value, for example 0, takes the neutral grey with both arrows hidden. Each branch
        // sets all three text colours and both arrow visibilities, because a recycled holder keeps
        // whatever the last bound row set.
        if (1 == data.getStatus()) {// 上涨
            mTvDifference.setTextColor(itemView.getContext().getResources().getColor(R.color.colorFA002C));
            mTvDifferenceRatio.setTextColor(itemView.getContext().getResources().getColor(R.color.colorFA002C));
            mTvLatestPrice.setTextColor(itemView.getContext().getResources().getColor(R.color.colorFA002C));
            mIvDifferenceRatio.setImageDrawable(itemView.getResources().getDrawable(R.mipmap.icon_home_economic_data_rise));
            mIvDifference.setImageDrawable(itemView.getResources().getDrawable(R.mipmap.icon_home_economic_data_rise));
            // Visibility is set back to VISIBLE here because a previous neutral row may have left
            // the arrows GONE.
            mIvDifferenceRatio.setVisibility(View.VISIBLE);
            mIvDifference.setVisibility(View.VISIBLE);
        } else if (-1 == data.getStatus()) {// 下跌
            mTvDifference.setTextColor(itemView.getContext().getResources().getColor(R.color.color22BF18));
            mTvDifferenceRatio.setTextColor(itemView.getContext().getResources().getColor(R.color.color22BF18));
            mTvLatestPrice.setTextColor(itemView.getContext().getResources().getColor(R.color.color22BF18));
            mIvDifferenceRatio.setImageDrawable(itemView.getResources().getDrawable(R.mipmap.icon_home_economic_data_fall));
            mIvDifference.setImageDrawable(itemView.getResources().getDrawable(R.mipmap.icon_home_economic_data_fall));
            mIvDifferenceRatio.setVisibility(View.VISIBLE);
            mIvDifference.setVisibility(View.VISIBLE);
        } else {
            mTvDifference.setTextColor(itemView.getContext().getResources().getColor(R.color.gray3));
            mTvLatestPrice.setTextColor(itemView.getContext().getResources().getColor(R.color.gray3));
            mTvDifferenceRatio.setTextColor(itemView.getContext().getResources().getColor(R.color.gray3));
            // GONE rather than INVISIBLE lets the text take the arrows' space; the old drawables
            // stay set but are not drawn.
            mIvDifferenceRatio.setVisibility(View.GONE);
            mIvDifference.setVisibility(View.GONE);
        }
    }
}
