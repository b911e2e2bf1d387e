package com.tellalin.offer.video.activity;

import com.tellalin.offer.R;
import com.tellalin.offer.video.entity.VideoInformationBean;
import com.tellalin.offer.view.TitleBuilderView;

/**
 * 视频收藏：the videos the signed-in user collected (/video/collect/mine); the feed's screen over
 * that list. A video un-collected here leaves the list.
 */
public class VideoCollectionActivity extends VideoInformationActivity {

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("视频收藏")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected String getListUrl() {
        return "/video/collect/mine";
    }

    @Override
    protected void onCollectChanged(VideoInformationBean bean) {
        if (!bean.isCollect()) {
            videoInformationBeanList.remove(bean);
        }
    }
}
