package com.tellalin.offer.video.activity;

import android.view.View;

import com.radish.framelibrary.utils.UiManager;
import com.tellalin.offer.R;
import com.tellalin.offer.view.TitleBuilderView;

/**
 * 我的视频：the signed-in user's videos in every review state (/mine/getVideoList), each with edit
 * (VideoUpdateActivity) and delete; the feed's screen over that list.
 */
public class MyVideoActivity extends VideoInformationActivity {

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("我的视频")
                .setRightText("发布视频")
                .setLeftTextOrImageListener(this)
                .setRightTextListener((View v) -> UiManager.startActivity(mActivity, VideoReleaseActivity.class));
    }

    @Override
    protected String getListUrl() {
        return "/mine/getVideoList";
    }
}
