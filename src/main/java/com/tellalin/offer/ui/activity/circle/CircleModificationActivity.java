/*
 * Overrides four hooks of the release form: initView fills it from the existing post,
 * getReleaseParams adds the post's id, getReleasePath switches the endpoint and onReleased sends a
 * type-3 refresh carrying that id.
 */
package com.tellalin.offer.ui.activity.circle;

import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.offer.R;
import com.tellalin.offer.bus.CircleRefreshBus;
import com.tellalin.offer.entity.circle.CircleBean;
import com.tellalin.offer.entity.circle.CircleDetailsBean;
import com.tellalin.offer.view.TitleBuilderView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑圈子: the release form filled from the "circleDetailsBean" extra (CircleDetailsActivity), sent to
 * /circle/update with the post's id. Pictures and the video already uploaded stay unless removed; then
 * CircleRefreshBus(3) makes the feed and the detail fetch the post again.
 */
public class CircleModificationActivity extends CircleReleaseActivity {

    private CircleBean circleBean;

    @Override
    protected void initView() {
        super.initView();
        // The extra is required; without it circleDetailsBean is null and the next line throws.
        CircleDetailsBean circleDetailsBean = (CircleDetailsBean) getIntent().getSerializableExtra("circleDetailsBean");
        circleBean = circleDetailsBean.getData();
        mEtContent.setText(circleBean.getTitle());
        // Resets the names that super.initView took from the user's district, so any part the
        // post's district lacks stays empty.
        mProviceName = mCityName = mCountyName = "";
        setDistrict(circleBean.getDistrict());
        // Empty pieces are skipped; an empty pic string, for example, splits into one empty piece
        // and adds nothing. Entries starting with "http" are later kept by uploadPictures without
        // a new upload.
        for (String pic : circleBean.getPic().split(",")) {
            if (StringUtils.isNotEmpty(pic)) {
                mPicList.add(pic);
            }
        }
        // Keeping the post's video URL means release resends it unchanged unless the user removes
        // it or picks a new file.
        videoUrl = circleBean.getVideoUrl();
        if (StringUtils.isNotEmpty(videoUrl)) {
            ImageLoaderManager.loadImage(mActivity, videoUrl, mIvVideoUrl);
        }
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("编辑圈子")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected HashMap<String, String> getReleaseParams() {
        HashMap<String, String> maps = super.getReleaseParams();
        maps.put("circleId", circleBean.getId());
        return maps;
    }

    @Override
    protected String getReleasePath() {
        return "/circle/update";
    }

    @Override
    protected void onReleased() {
        EventBus.getDefault().post(new CircleRefreshBus(3, circleBean.getId()));
    }
}
