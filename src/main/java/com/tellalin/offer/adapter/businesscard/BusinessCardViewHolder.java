/*
 * Fills one business card row from a BusinessCardBean: avatar, name, district, company, and
 * optional purchase and supply lines. setEntityView overrides the base holder's method and writes
 * every view from the bean passed to it.
 */
package com.tellalin.offer.adapter.businesscard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.businesscard.BusinessCardBean;

/**
 * @Description: 名片 viewHolder
 */
public class BusinessCardViewHolder extends BaseRecyclerViewHolder<BusinessCardBean> {

    private TextView mTvName;

    private TextView mTvDemand;

    private TextView mTvSupply;

    private TextView mTvCompanyName;

    private TextView mTvAddress;

    private ImageView mIvHeadPortrait;

    public BusinessCardViewHolder(View itemView) {
        super(itemView);
        // The views are looked up once here and reused each time the holder shows another bean.
        mIvHeadPortrait = (ImageView) itemView.findViewById(R.id.id_iv_head_portrait);
        mTvName = (TextView) itemView.findViewById(R.id.id_tv_name);
        mTvAddress = (TextView) itemView.findViewById(R.id.id_tv_address);
        mTvCompanyName = (TextView) itemView.findViewById(R.id.id_tv_company_name);
        mTvSupply = (TextView) itemView.findViewById(R.id.id_tv_supply);
        mTvDemand = (TextView) itemView.findViewById(R.id.id_tv_demand);

    }

    @Override
    public void setEntityView(BusinessCardBean bean) {
        // Without an avatar URL, the app logo resource is passed as a boxed Integer, so the loader
        // receives a resource id in place of a URL.
        if (StringUtils.isNotEmpty(bean.getAvatarUrl())) {
            ImageLoaderManager.loadRoundImage(itemView.getContext(), bean.getAvatarUrl(), mIvHeadPortrait, 150);
        } else {
            ImageLoaderManager.loadRoundImage(itemView.getContext(), Integer.valueOf(R.mipmap.icon_share_logo), mIvHeadPortrait, 150);
        }
        mTvName.setText(bean.getName());
        mTvAddress.setText(bean.getDistrict());
        mTvCompanyName.setText(bean.getCompanyName());
        // Both branches set visibility because holders are recycled: a row that showed a purchase
        // line for one bean must hide it again for a bean without one. The supply line below
        // follows the same rule, and GONE also frees the line's space.
        if (StringUtils.isNotEmpty(bean.getDemandInfo())) {
            mTvDemand.setText("【采购】：" + bean.getDemandInfo());
            mTvDemand.setVisibility(View.VISIBLE);
        } else {
            mTvDemand.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(bean.getSupplyInfo())) {
            mTvSupply.setText("【供应】：" + bean.getSupplyInfo());
            mTvSupply.setVisibility(View.VISIBLE);
        } else {
            mTvSupply.setVisibility(View.GONE);
        }
    }
}
