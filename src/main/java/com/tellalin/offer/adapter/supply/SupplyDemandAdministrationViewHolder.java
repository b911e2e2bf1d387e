/*
 * Fills one management row from a supply/demand entry. It shows a cover image, a title, address
 * and quantity labelled as supply when the type is "2" and as purchase otherwise, the update date,
 * the category and a status icon. Views are looked up once in the constructor, and every field is
 * set on each bind, so a recycled row shows nothing from its previous entry.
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
import com.tellalin.offer.utlis.DateUtils;

public class SupplyDemandAdministrationViewHolder extends BaseRecyclerViewHolder<SupplyDemandBean> {
    private ImageView mIvSupplyImg;
    private TextView mTvTitle;
    private TextView mTvClassification;
    private TextView mTvNumber;
    private TextView mTvAddress;
    private TextView mTvTime;
    private ImageView mIvState;

    public SupplyDemandAdministrationViewHolder(View itemView) {
        super(itemView);
        mIvSupplyImg = itemView.findViewById(R.id.id_iv_supplyImg);
        mIvState = itemView.findViewById(R.id.id_iv_state);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mTvClassification = itemView.findViewById(R.id.id_tv_classification);
        mTvNumber = itemView.findViewById(R.id.id_tv_number);
        mTvAddress = itemView.findViewById(R.id.id_tv_address);
        mTvTime = itemView.findViewById(R.id.id_tv_time);
    }

    @Override
    public void setEntityView(SupplyDemandBean entity) {
        if ("2".equals(entity.getSupplyType())){//供应
            mTvTitle.setText("【供应】" + entity.getTitle());
            String pics = entity.getPic();
            String videoUrl = entity.getVideoUrl();
            // The cover list puts the video URL before the pictures when one is present, so the
            // first entry, the one shown, is the video. For example, video "v.mp4" and pictures
            // "a.jpg,b.jpg" give "v.mp4,a.jpg,b.jpg", and the row loads "v.mp4".
            String imageUrl = pics;
            if (StringUtils.isNotEmpty(videoUrl)) {
                imageUrl = videoUrl + "," + pics;
            }
            String[] pic = imageUrl.split(",");
            // With no video and an empty picture string, split yields one empty element, so the
            // app logo is loaded instead.
            if (StringUtils.isNotEmpty(pic[0])) {
                ImageLoaderManager.loadImage(itemView.getContext(), pic[0], mIvSupplyImg);
            }else {//默认的
                ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_logo, mIvSupplyImg);
            }
            mIvSupplyImg.setVisibility(View.VISIBLE);
            mTvAddress.setText("发货地址：" + entity.getDistrict());
            // An empty count leaves only the label. Otherwise the unit, when present, is appended
            // with no separator: count "5" and unit "kg" give "供应数量：5kg".
            if (StringUtils.isEmpty(entity.getCount())){
                mTvNumber.setText("供应数量：");
            }else {
                if (StringUtils.isNotEmpty(entity.getUnit())){
                    mTvNumber.setText("供应数量：" + entity.getCount() + entity.getUnit());
                }else
                    mTvNumber.setText("供应数量：" + entity.getCount());
            }
        }else {//采购
            // Any type other than "2" is shown as a purchase, using the same cover rule as the
            // supply branch.
            String pics = entity.getPic();
            String videoUrl = entity.getVideoUrl();
            String imageUrl = pics;
            if (StringUtils.isNotEmpty(videoUrl)){
                imageUrl = videoUrl + "," + pics;
            }
            String[] pic = imageUrl.split(",");
            if (StringUtils.isNotEmpty(pic[0])){
                ImageLoaderManager.loadImage(itemView.getContext(),pic[0],mIvSupplyImg);
            }else {
            //默认的
                ImageLoaderManager.loadImage(itemView.getContext(),R.mipmap.icon_logo,mIvSupplyImg);}
            mIvSupplyImg.setVisibility(View.VISIBLE);
            mTvTitle.setText("【采购】" + entity.getTitle());
            mTvAddress.setText("收货地址：" + entity.getDistrict());
            if (StringUtils.isEmpty(entity.getCount())){
                mTvNumber.setText("采购数量：");
            }else {
                if (StringUtils.isNotEmpty(entity.getUnit())){
                    mTvNumber.setText("采购数量：" + entity.getCount() + entity.getUnit());
                }else
                    mTvNumber.setText("采购数量：" + entity.getCount());
            }
        }

        mTvTime.setText(DateUtils.convertToString(entity.getUpdateTime(),"yyyy-MM-dd"));

        mTvClassification.setText("分类：" + entity.getCategoryDesc());
        // Only status 1 gets the start-up icon; every other value shows the shield icon.
        if (entity.getStatus() == 1){//开启
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_start_up, mIvState);
        }else {//屏蔽

            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_shield, mIvState);
        }
    }
}
