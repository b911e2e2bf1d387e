package com.tellalin.offer.adapter.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.offer.R;
import com.tellalin.offer.video.entity.VideoInformationBean;

import java.util.List;

/**
 * 视频列表：the feed, my videos and collected videos. Each VideoInformationBean is bound by a
 * VideoViewHolder, whose buttons post a VideoBus.
 */
public class VideoRecyclerAdapter extends BaseRecyclerViewAdapter<VideoViewHolder, VideoInformationBean> {
    public VideoRecyclerAdapter(Context context, List<VideoInformationBean> list) {
        super(context, list);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_video, viewGroup, false);
        return new VideoViewHolder(inflate);
    }
}
