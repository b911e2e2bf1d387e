/*
 * Binds one ManufacturerPictureBean to a row by loading its picture into the ImageView and putting
 * its text in the caption.
 */
package com.tellalin.offer.adapter.businesscard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.businesscard.ManufacturerPictureBean;

/**
 * @Description: 图片
 */
public class ManufacturerPictureViewHolder extends BaseRecyclerViewHolder<ManufacturerPictureBean> {

    ImageView mIvPicture;

    TextView mTvText;

    public ManufacturerPictureViewHolder(View itemView) {
        super(itemView);
        // The views are found once per holder. setEntityView rewrites both on every bind, so
        // nothing from a previous bean remains.
        mIvPicture = (ImageView) itemView.findViewById(R.id.id_iv_picture);
        mTvText = (TextView) itemView.findViewById(R.id.id_tv_text);
    }

    @Override
    public void setEntityView(ManufacturerPictureBean bean) {
        ImageLoaderManager.loadImage(itemView.getContext(), bean.getPic(), mIvPicture);
        mTvText.setText(bean.getText());
    }
}
