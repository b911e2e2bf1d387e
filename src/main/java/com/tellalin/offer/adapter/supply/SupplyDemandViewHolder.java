/*
 * Fills one public-list row from a supply/demand entry. It shows a rounded cover with a play badge
 * for non-image media, a type-tagged title, an address line, a middle line showing either wear
 * condition or price depending on the type, and a pinned marker. The entry's supplyType string
 * picks both the default cover and the text layout, and its status decides the sold badge. Each
 * view whose content varies is reset or set on every bind, so recycled rows carry nothing over.
 */
package com.tellalin.offer.adapter.supply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.supply.SupplyDemandBean;

public class SupplyDemandViewHolder extends BaseRecyclerViewHolder<SupplyDemandBean> {
    private ImageView mIvSupplyImg;
    private TextView mTvTitle;
    private TextView mTvClassification;
    private TextView mTvAddress;
    private TextView mTvTop;
    private ImageView mIvSold;
    ImageView mIvPlay;
    private ImageView mIvState;

    public SupplyDemandViewHolder(View itemView) {
        super(itemView);
        mIvSupplyImg = itemView.findViewById(R.id.id_iv_supplyImg);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mTvClassification = itemView.findViewById(R.id.id_tv_classification);
        mTvAddress = itemView.findViewById(R.id.id_tv_address);
        mTvTop = itemView.findViewById(R.id.id_tv_top);
        mIvSold = itemView.findViewById(R.id.id_iv_sold);
        mIvPlay = itemView.findViewById(R.id.id_iv_play);
        mIvState = itemView.findViewById(R.id.id_iv_state);
    }

    @Override
    public void setEntityView(SupplyDemandBean entity) {
        String pics = entity.getPic();
        String videoUrl = entity.getVideoUrl();
        String imgUrl = pics;
        if (StringUtils.isNotEmpty(videoUrl)) {//视频在前，图片在后
            imgUrl = videoUrl + "," + pics;
        }
        // The video URL, when present, comes first, so a video becomes the cover and gets the play
        // badge.
        String[] pic = imgUrl.split(",");
        if (StringUtils.isNotEmpty(pic[0])) {
            String suffix = "";
            // The suffix is whatever follows the last dot; a dot at index 0 or no dot leaves it
            // empty. For example, "a.mp4" gives "mp4" and shows the badge, while "b.png" gives
            // "png" and hides it.
            int index = pic[0].lastIndexOf('.');
            if (index > 0) {
                suffix = pic[0].substring(index + 1);
            }
            // Only all-lowercase or all-uppercase jpg, jpeg and png count as images. A mixed-case
            // suffix such as "Png", or an empty suffix, shows the play badge.
            if ("jpg".equals(suffix) || "jpeg".equals(suffix) || "png".equals(suffix)
                    || "JPG".equals(suffix) || "JPEG".equals(suffix) || "PNG".equals(suffix)) {
                mIvPlay.setVisibility(View.GONE);
            } else {
                mIvPlay.setVisibility(View.VISIBLE);
            }
            ImageLoaderManager.loadRoundImage(itemView.getContext(), pic[0], mIvSupplyImg, 15);
        } else {
            mIvPlay.setVisibility(View.GONE);
            // With no cover URL, type "2" gets the supply default, "4" the demand default and any
            // other type the accessories default.
            if ("2".equals(entity.getSupplyType())) {
                ImageLoaderManager.loadRoundImage(itemView.getContext(), R.mipmap.icon_supply_default, mIvSupplyImg, 15);
            } else if ("4".equals(entity.getSupplyType())){
                ImageLoaderManager.loadRoundImage(itemView.getContext(), R.mipmap.icon_demand_default, mIvSupplyImg, 15);
            }else {
                ImageLoaderManager.loadRoundImage(itemView.getContext(), R.mipmap.icon_accessories_default, mIvSupplyImg, 15);
            }
        }
        // Both badges start hidden on every bind. The sold badge is shown again only for types
        // "2", "4" and "6" with status 2, and this method never shows the state icon.
        mIvSold.setVisibility(View.GONE);
        mIvState.setVisibility(View.GONE);
        if ("2".equals(entity.getSupplyType())) {//供应
            if (2 == entity.getStatus()) {
                mIvSold.setVisibility(View.VISIBLE);
            }
            mTvTitle.setText("【供应】" + entity.getTitle());
            mTvAddress.setText("发货地址：" + entity.getDistrict());
            mTvClassification.setText("新旧程度：" + entity.getOldnewDegree());
        } else if ("4".equals(entity.getSupplyType())){//采购
            if (2 == entity.getStatus()) {
                mIvSold.setVisibility(View.VISIBLE);
            }
            mTvClassification.setText("新旧程度：" + entity.getOldnewDegree());
            mTvTitle.setText("【采购】" + entity.getTitle());
            mTvAddress.setText("收货地址：" + entity.getDistrict());
        }else if ("6".equals(entity.getSupplyType())){//供求
            if (2 == entity.getStatus()) {
                mIvSold.setVisibility(View.VISIBLE);
            }
            mTvClassification.setText("新旧程度：" + entity.getOldnewDegree());
            mTvTitle.setText("【供求】" + entity.getTitle());
            mTvAddress.setText("收货地址：" + entity.getDistrict());
        }else if ("14".equals(entity.getSupplyType())){//供应
            mTvTitle.setText("【供应】" + entity.getTitle());
            // An empty total price falls back to a fixed text. Otherwise price and unit are joined
            // with no separator, so "300" and "元" give "价格：300元".
            if (StringUtils.isEmpty(entity.getTotalPrice())){
                mTvClassification.setText("价格：电议");
            }else {
                mTvClassification.setText("价格：" + entity.getTotalPrice()+entity.getPriceUnit());
            }
            mTvAddress.setText("地址：" + entity.getDistrict());
        }else if ("15".equals(entity.getSupplyType())){//采购
            mTvTitle.setText("【采购】" + entity.getTitle());
            if (StringUtils.isEmpty(entity.getTotalPrice())){
                mTvClassification.setText("价格：电议");
            }else {
                mTvClassification.setText("价格：" + entity.getTotalPrice()+entity.getPriceUnit());
            }
            mTvAddress.setText("地址：" + entity.getDistrict());
        }else if ("16".equals(entity.getSupplyType())){//供求
           mTvTitle.setText("【供求】" + entity.getTitle());
                if (StringUtils.isEmpty(entity.getTotalPrice())){
                    mTvClassification.setText("价格：电议");
                }else {
                    mTvClassification.setText("价格：" + entity.getTotalPrice()+entity.getPriceUnit());
                }
                mTvAddress.setText("地址：" + entity.getDistrict());
        }else {
            mTvTitle.setText(entity.getTitle());
            mTvClassification.setText("");
            mTvAddress.setText("");
        }
        // Set in both directions because rows are recycled.
        if (entity.isTop()) {//置顶
            mTvTop.setVisibility(View.VISIBLE);
        } else {
            mTvTop.setVisibility(View.GONE);
        }
    }
}
