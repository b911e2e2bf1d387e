/*
 * Loads one media thumbnail from its URL and decides from the URL's extension whether to overlay a
 * play icon.
 */
package com.tellalin.offer.adapter.circle;

import android.view.View;
import android.widget.ImageView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.offer.R;

/**
 *  圈子图片条目，非图片后缀显示播放图标
 */

public class CirclePictureViewHolder  extends BaseRecyclerViewHolder<String> {

    ImageView mIvPicture;
    /**
     * The overlay icon, shown for any URL not recognised as an image.
     */
    ImageView mIvPlay;

    public CirclePictureViewHolder(View itemView) {
        super(itemView);
        mIvPicture = itemView.findViewById(R.id.id_iv_picture);
        mIvPlay = itemView.findViewById(R.id.id_iv_sold);
    }

    @Override
    public void setEntityView(String entity) {
        ImageLoaderManager.loadImage(itemView.getContext(),entity,mIvPicture);
        String type = "" ;
        // Takes the text after the last dot: "a.PNG" gives PNG and hides the icon, while
        // "clip.mp4" gives mp4 and shows it. A URL with no dot, or whose last dot is its first
        // character, leaves the type empty, so the icon shows.
        int index = entity.lastIndexOf('.');
        if (index > 0) {
            type = entity.substring(index + 1);
        }
        if ("jpg".equals(type) || "jpeg".equals(type) || "png".equals(type)
                || "JPG".equals(type) || "JPEG".equals(type) || "PNG".equals(type)){
            mIvPlay.setVisibility(View.GONE);
        }else {
            mIvPlay.setVisibility(View.VISIBLE);
        }
    }
}
