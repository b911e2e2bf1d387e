/*
 * Binds one CircleCommentBean to a details-screen comment row showing the avatar, name, time and
 * text. The constructor looks up the views and makes the name clickable. Each bind refreshes all
 * four views from the bean. A tap on the name posts an empty CircleCommentBus unless the
 * double-click utility reports a repeated tap.
 */
package com.tellalin.offer.adapter.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.offer.R;
import com.tellalin.offer.bus.CircleCommentBus;
import com.tellalin.offer.entity.circle.CircleCommentBean;

import org.greenrobot.eventbus.EventBus;

public class CircleCommentViewHolder extends BaseRecyclerViewHolder<CircleCommentBean> implements View.OnClickListener {
    //头像
    private ImageView mIvHeadPortrait;
    //姓名
    private TextView mTvRealname;
    //时间
    private TextView mTvTime;
    //评论内容
    private TextView mTvContent;

    public CircleCommentViewHolder(View itemView) {
        super(itemView);
        mIvHeadPortrait=itemView.findViewById(R.id.id_iv_head_portrait);
        mTvRealname=itemView.findViewById(R.id.id_tv_realname);
        mTvTime=itemView.findViewById(R.id.id_tv_time);
        mTvContent=itemView.findViewById(R.id.id_tv_content);

        // Only the name responds to taps, and onClick matches it by its id.
        mTvRealname.setOnClickListener(this);

    }

    @Override
    public void setEntityView(CircleCommentBean entity) {
        // An empty avatar URL falls back to the app logo, so a reused row does not keep an earlier
        // commenter's picture.
        if (StringUtils.isNotEmpty(entity.getUserAvatar())){
            ImageLoaderManager.loadRoundImage(itemView.getContext(),entity.getUserAvatar(),mIvHeadPortrait,150);
        }else {
            ImageLoaderManager.loadRoundImage(itemView.getContext(), R.mipmap.icon_logo,mIvHeadPortrait,150);
        }

        mTvRealname.setText(entity.getUserName());
        // The create time is shown exactly as the bean gives it, with no date formatting, unlike
        // the list row's update time.
        mTvTime.setText(entity.getCreateTime());
        mTvContent.setText(entity.getContent());


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.id_tv_realname:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The event carries no data, so the receiver cannot tell which comment was tapped.
                EventBus.getDefault().post(new CircleCommentBus());
                break;
        }

    }
}
