/*
 * Binds one video to a list row and turns taps on its action buttons into EventBus events.
 * setEntityView fills in the publisher's avatar, name and time, the review label, the description,
 * the player and the collect icon, and remembers the bean. onClick later posts that remembered
 * bean, with a type chosen by which button was tapped. The holder acts on nothing itself;
 * subscribers to VideoBus do the sharing, collecting, calling, removing or editing.
 */
package com.tellalin.offer.adapter.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.offer.R;
import com.tellalin.offer.bus.VideoBus;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.utlis.DateUtils;
import com.tellalin.offer.video.entity.VideoInformationBean;

import org.greenrobot.eventbus.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 视频条目：publisher, description, the player and the actions. Edit and delete are shown only on
 * the signed-in user's own videos; the review state only while a video is not yet approved.
 */
public class VideoViewHolder extends BaseRecyclerViewHolder<VideoInformationBean> implements View.OnClickListener {

    private ImageView mIvHeadPortrait;
    private TextView mTvName, mTvReleaseTime, mTvStatus, mTvContent;
    private JCVideoPlayerStandard mVideoPlayer;
    private ImageView mIvCollect;
    private LinearLayout mLlUpdate, mLlDelete;
    /**
     * Last bound video; onClick posts it, so a row must be bound before any tap arrives.
     */
    private VideoInformationBean entity;

    public VideoViewHolder(View itemView) {
        super(itemView);
        mIvHeadPortrait = (ImageView) itemView.findViewById(R.id.id_iv_head_portrait);
        mTvName = (TextView) itemView.findViewById(R.id.id_tv_name);
        mTvReleaseTime = (TextView) itemView.findViewById(R.id.id_tv_release_time);
        mTvStatus = (TextView) itemView.findViewById(R.id.id_tv_status);
        mTvContent = (TextView) itemView.findViewById(R.id.id_tv_content);
        mVideoPlayer = (JCVideoPlayerStandard) itemView.findViewById(R.id.id_jzvd_std);
        mIvCollect = (ImageView) itemView.findViewById(R.id.id_iv_detail_collect);
        mLlUpdate = (LinearLayout) itemView.findViewById(R.id.id_ll_update);
        mLlDelete = (LinearLayout) itemView.findViewById(R.id.id_ll_delete);
        // Five views share this holder as their listener, and onClick tells them apart by id.
        itemView.findViewById(R.id.id_ll_share).setOnClickListener(this);
        itemView.findViewById(R.id.id_ll_collect).setOnClickListener(this);
        itemView.findViewById(R.id.id_ll_phone).setOnClickListener(this);
        mLlUpdate.setOnClickListener(this);
        mLlDelete.setOnClickListener(this);
    }

    @Override
    public void setEntityView(VideoInformationBean entity) {
        this.entity = entity;
        // A non-empty avatar URL is loaded as a round image; otherwise the app icon is loaded, so
        // a recycled row never keeps the previous avatar.
        if (StringUtils.isNotEmpty(entity.getAvatarUrl())) {
            ImageLoaderManager.loadRoundImage(itemView.getContext(), entity.getAvatarUrl(), mIvHeadPortrait, 150);
        } else {
            ImageLoaderManager.loadRoundImage(itemView.getContext(), R.mipmap.icon_logo, mIvHeadPortrait, 150);
        }
        mTvName.setText(entity.getUserName());
        // A create time of 0 means there is none, and the text is cleared rather than left over
        // from the previous row.
        if (entity.getCreateTime() != 0) {
            mTvReleaseTime.setText(DateUtils.convertToString(entity.getCreateTime(), "MM-dd HH:mm"));
        } else {
            mTvReleaseTime.setText("");
        }
        // Status 1 hides the label; 0 shows "审核中" and any other value shows "未通过".
        if (entity.getStatus() == 1) {
            mTvStatus.setVisibility(View.GONE);
        } else {
            mTvStatus.setText(entity.getStatus() == 0 ? "审核中" : "未通过");
            mTvStatus.setVisibility(View.VISIBLE);
        }
        mTvContent.setText(entity.getDescribe());
        mVideoPlayer.setUp(entity.getVideoAddress(), JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
        ImageLoaderManager.loadImage(itemView.getContext(), entity.isCollect() ? R.mipmap.icon_collection_true
                : R.mipmap.icon_collection_false, mIvCollect);
        // 自己发布的视频才能编辑和删除
        boolean mine = entity.getUserId() != null
                && entity.getUserId().equals(SPUtils.get(JGApplication.context, "userId", ""));
        // Both buttons show only when the video's userId equals the userId saved through SPUtils;
        // a null userId hides them.
        mLlUpdate.setVisibility(mine ? View.VISIBLE : View.GONE);
        mLlDelete.setVisibility(mine ? View.VISIBLE : View.GONE);
    }

    /**
     * Each action posts the bound video with its VideoBus type; repeat taps post nothing.
     */
    @Override
    public void onClick(View v) {
        // Taps that NoDoubleClickUtils judges to be a double click post nothing.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int type;
        switch (v.getId()) {
            case R.id.id_ll_share:
                type = VideoBus.VIDEO_SHARE;
                break;
            case R.id.id_ll_collect:
                type = VideoBus.VIDEO_COLLECT;
                break;
            case R.id.id_ll_phone:
                type = VideoBus.VIDEO_PHONE;
                break;
            case R.id.id_ll_delete:
                type = VideoBus.VIDEO_REMOVE;
                break;
            default:
                // The default branch catches the only other registered view, id_ll_update, so any
                // new button wired to this listener would post VIDEO_UPDATE unless it gets its own
                // case.
                type = VideoBus.VIDEO_UPDATE;
                break;
        }
        EventBus.getDefault().post(new VideoBus(entity, type));
    }
}
