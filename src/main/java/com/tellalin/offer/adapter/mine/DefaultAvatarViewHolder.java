/*
 * Shows one avatar option as a rounded image next to a radio button whose checked state follows
 * the bean's checked flag.
 */
package com.tellalin.offer.adapter.mine;

import android.view.View;
import android.widget.RadioButton;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.offer.R;
import com.tellalin.offer.entity.mine.DefaultAvatarBean;
import com.tellalin.offer.view.RadiuImageView;

public class DefaultAvatarViewHolder extends BaseRecyclerViewHolder<DefaultAvatarBean> {


    /**
     * 默认头像
     */
    RadiuImageView mIvDefaultAvatar;
    /**
     * 选择
     */
    RadioButton mRbDefaultAvatar;

    public DefaultAvatarViewHolder(View itemView) {
        super(itemView);

        mIvDefaultAvatar = itemView.findViewById(R.id.id_iv_default_avatar);
        mRbDefaultAvatar = itemView.findViewById(R.id.id_rb_default_avatar);

    }

    @Override
    public void setEntityView(DefaultAvatarBean entity) {
        try {
            // A non-empty URL loads the remote image. Otherwise the bundled icon resource is
            // loaded, with the same rounding argument of 150 in both cases.
            if (StringUtils.isNotEmpty(entity.getAvatarUrl())) {
                ImageLoaderManager.loadRoundImage(itemView.getContext(), entity.getAvatarUrl(), mIvDefaultAvatar, 150);
            } else {
                ImageLoaderManager.loadRoundImage(itemView.getContext(), R.mipmap.icon_logo, mIvDefaultAvatar, 150);
            }
            // The checked state is set on every bind because a recycled holder still shows the
            // state of the item it held before.
            mRbDefaultAvatar.setChecked(entity.getChecked());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
