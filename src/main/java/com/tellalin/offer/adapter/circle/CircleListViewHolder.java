/*
 * Binds one post of the circle feed into a list row: author, avatar, badge, time, text, district,
 * counts, pinned mark, a three-column media grid and a short comment list. setEntityView stores
 * the bound CircleBean in the entity field, and both the comment-fetch callback and onClick read
 * that field, so they act on the post currently shown. Media comes from joining the video URL
 * ahead of the comma-separated picture URLs. Comments come from the bean or, when it carries none,
 * from a network request for the first three. Row buttons do no work here and only post a
 * CircleListBus event for a subscriber to handle.
 */
package com.tellalin.offer.adapter.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.bus.CircleListBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.circle.CircleBean;
import com.tellalin.offer.entity.circle.CircleCommentBean;
import com.tellalin.offer.entity.circle.CircleCommentListBean;
import com.tellalin.offer.entity.user.UserDetailsBean;
import com.tellalin.offer.ui.activity.other.ImagePreActivity;
import com.tellalin.offer.utlis.DateUtils;
import com.tellalin.offer.view.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 朋友圈列表
 */

public class CircleListViewHolder extends BaseRecyclerViewHolder<CircleBean> implements View.OnClickListener{

    private ImageView mIvHeadPortrait;
    private TextView mTvName,mTvIdentity,mTvAddress,mTvContent;
    private RecyclerView mRecyclerViewPicture;
    private TextView mTvReleaseTime;
    private LinearLayout mLlDelete;
    private LinearLayout mLlGeneral;
    private TextView mTvShareNum;
    private LinearLayout mLlShare;
    private ImageView mIvCollect;
    private LinearLayout mLlCollect;
    private TextView mTvCommentNum,mTvCollectNum;
    private LinearLayout mLlComment;
    private ImageView mIvTop;
    private RecyclerView mRecyclerViewCircleComment;
    private LinearLayout mLlCircleComment;
    /**
     * The post bound most recently. It is replaced on each bind as rows are recycled, and the
     * comment callback compares it by identity to drop stale responses.
     */
    private CircleBean entity;

    public CircleListViewHolder(View itemView) {
        super(itemView);

        mIvHeadPortrait = (ImageView) itemView.findViewById(R.id.id_iv_head_portrait);
        mTvName = (TextView) itemView.findViewById(R.id.id_tv_name);
        mTvIdentity = (TextView) itemView.findViewById(R.id.id_tv_identity);
        mTvAddress = (TextView) itemView.findViewById(R.id.id_tv_address);
        mTvContent = (TextView) itemView.findViewById(R.id.id_tv_content);
        mRecyclerViewPicture = (RecyclerView) itemView.findViewById(R.id.id_recycler_view_picture);
        mTvReleaseTime = (TextView) itemView.findViewById(R.id.id_tv_release_time);
        mLlDelete = (LinearLayout) itemView.findViewById(R.id.id_ll_delete);
        mLlGeneral = (LinearLayout) itemView.findViewById(R.id.id_ll_general);
        mTvShareNum = (TextView) itemView.findViewById(R.id.id_tv_share_num);
        mLlShare = (LinearLayout) itemView.findViewById(R.id.id_ll_share);
        mIvCollect = (ImageView) itemView.findViewById(R.id.id_iv_detail_collect);
        mLlCollect = (LinearLayout) itemView.findViewById(R.id.id_ll_collect);
        mTvCommentNum = (TextView) itemView.findViewById(R.id.id_tv_comment_num);
        mTvCollectNum = (TextView) itemView.findViewById(R.id.id_tv_collect_num);
        mLlComment = (LinearLayout) itemView.findViewById(R.id.id_ll_comment);
        mIvTop = (ImageView) itemView.findViewById(R.id.id_iv_top);
        mRecyclerViewCircleComment = (RecyclerView) itemView.findViewById(R.id.id_recycler_view_circle_comment);
        mLlCircleComment = (LinearLayout) itemView.findViewById(R.id.id_ll_circle_comment);

        // Listeners are attached only for views found in the inflated layout; onClick then tells
        // them apart by view id.
        if (mLlDelete!=null){
            mLlDelete.setOnClickListener(this);
        }
        if (mLlShare!=null){
            mLlShare.setOnClickListener(this);
        }
        if (mLlCollect!=null){
            mLlCollect.setOnClickListener(this);
        }
        if (mLlComment!=null){
            mLlComment.setOnClickListener(this);
        }

        // Media thumbnails lay out three per row, filling rows top to bottom. The manager is set
        // once here and kept for every later bind.
        GridLayoutManager layoutManagerImage = new GridLayoutManager(itemView.getContext(), 3);
        layoutManagerImage.setOrientation(GridLayoutManager.VERTICAL);
        if (mRecyclerViewPicture!=null){
            mRecyclerViewPicture.setLayoutManager(layoutManagerImage);
        }
    }

    @Override
    public void setEntityView(CircleBean entity) {
        this.entity = entity;
        // The delete row is shown only when a user is signed in and their id equals the post's
        // author id; with no user, or another author, it is hidden. Both branches set visibility
        // because the row view is reused for other posts.
        UserDetailsBean typeBean = JGApplication.getUserTypeBean();
        if (typeBean != null ){
            String user_id = typeBean.getData().getUserId();
            if (entity.getUserId().equals(user_id)){
                mLlDelete.setVisibility(View.VISIBLE);
            }else {
                mLlDelete.setVisibility(View.GONE);
            }
        }else {
            mLlDelete.setVisibility(View.GONE);
        }

        // Falls back to the app logo when the post has no avatar URL; both branches pass the same
        // rounding argument 150 to the loader.
        if (StringUtils.isNotEmpty(entity.getAvatar())){
            ImageLoaderManager.loadRoundImage(itemView.getContext(),entity.getAvatar(),mIvHeadPortrait,150);
        }else {
            ImageLoaderManager.loadRoundImage(itemView.getContext(), R.mipmap.icon_logo,mIvHeadPortrait,150);
        }

        if (StringUtils.isNotEmpty(entity.getUserType())){
            mTvIdentity.setText(entity.getUserType());
            mTvIdentity.setVisibility(View.VISIBLE);
        }else {
            mTvIdentity.setVisibility(View.GONE);
        }

        if (entity.isCollect()){
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_collection_true,mIvCollect);
        }else {
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_collection_false,mIvCollect);
        }

        mTvName.setText(entity.getUserName());
        // A zero update time hides the label; any other value is formatted as month-day
        // hour:minute.
        if (entity.getUpdateTime() != 0) {
            mTvReleaseTime.setText(DateUtils.convertToString(entity.getUpdateTime(), "MM-dd HH:mm"));
            mTvReleaseTime.setVisibility(View.VISIBLE);
        }else {
            mTvReleaseTime.setVisibility(View.GONE);
        }
        mTvContent.setText(entity.getTitle());
        mTvAddress.setText(entity.getDistrict());
        // Counts are wrapped in brackets, so a count of 5 reads as (5).
        mTvCollectNum.setText("("+entity.getCountCollect()+")");
        mTvCommentNum.setText("("+entity.getCountComment()+")");

        // 视频地址放在图片列表最前面
        String pic = entity.getPic();
        String videoUrl = entity.getVideoUrl();
        // With video "v.mp4" and pictures "a.jpg,b.jpg", the result is "v.mp4,a.jpg,b.jpg"; with
        // no pictures it is just the video URL. The video therefore sits at index 0 of both the
        // grid and the preview list.
        if (StringUtils.isNotEmpty(videoUrl)){
            pic = StringUtils.isNotEmpty(pic) ? videoUrl+","+pic : videoUrl;
        }
        // The grid is hidden when there is neither a video nor pictures, so a recycled row does
        // not show the previous post's media.
        if (StringUtils.isNotEmpty(pic)){
            setCirclePictureRecyclerAdapter(pic);
            mRecyclerViewPicture.setVisibility(View.VISIBLE);
        }else {
            mRecyclerViewPicture.setVisibility(View.GONE);
        }

        if (entity.isTop()){
            mIvTop.setVisibility(View.VISIBLE);
        }else {
            mIvTop.setVisibility(View.GONE);
        }

        // The comment block is hidden first and reopened only when the comment count parses to a
        // number above zero. A count such as "abc" throws NumberFormatException, which the catch
        // turns into a hidden block.
        try {
            mLlCircleComment.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(entity.getCountComment())){
                if (Integer.valueOf(entity.getCountComment()) > 0){
                    loadData(entity.getComments());
                    mLlCircleComment.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){
            mLlCircleComment.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the comments embedded in the post when there are any. When the bean's list is null and
     * an access token exists, it instead requests page 0 with size 3 from the comment list
     * endpoint. An empty non-null list, or a null list with no token, binds nothing new.
     */
    private void loadData(List<CircleCommentBean> entity) {
        LogUtils.i("圈子评论-获取列表loadData");
        if (entity!=null && entity.size()>0){
            setCircleCommentAdapter(entity);
        }else if (entity==null && StringUtils.isNotEmpty(JGApplication.getAccess_token())){
            Map<String,String> params = new HashMap<>();
            params.put("circleId", this.entity.getId());
            // Captured so the response can be matched against whichever post is bound when it
            // arrives.
            final CircleBean requested = this.entity;
            params.put("page","0");
            params.put("size","3");
            OkHttpUtils.get()
                    .url(InterfaceUrl.getInterfaceUrl("/circle/comment/getList"))
                    .addHeader("Authorization","bearer"+JGApplication.getAccess_token())
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Failures are only logged; the comment block stays as setEntityView
                            // left it.
                            LogUtils.i(e.toString());
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.i("圈子评论-获取列表"+response);
                            // The holder may have been rebound to another post while the request
                            // ran. This identity check drops such a reply so one post's comments
                            // never appear under another.
                            if (requested != CircleListViewHolder.this.entity){
                                return;
                            }
                            // Parses the body into CircleCommentListBean and binds the content
                            // list held in its data object.
                            CircleCommentListBean bean = JSON.parseObject(response,CircleCommentListBean.class);
                            List<CircleCommentBean> mData = bean.getData().getContent();
                            setCircleCommentAdapter(mData);
                        }
                    });
        }
    }

    /**
     * Builds a fresh vertical layout manager and a new CircleItemCommentRecyclerAdapter on every
     * call, replacing whatever the recycled row showed before.
     */
    private void setCircleCommentAdapter(List<CircleCommentBean> commentBean) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        if (mRecyclerViewCircleComment!=null){
            // 复用的条目只添加一次分割线
            if (mRecyclerViewCircleComment.getItemDecorationCount() == 0){
                mRecyclerViewCircleComment.addItemDecoration(new GridDividerItemDecoration(itemView.getContext(), 10,false));
            }
            mRecyclerViewCircleComment.setLayoutManager(layoutManager);
        }

        CircleItemCommentRecyclerAdapter adapter = new CircleItemCommentRecyclerAdapter(itemView.getContext(),commentBean);
        mRecyclerViewCircleComment.setAdapter(adapter);
    }

    /**
     * Splits the joined URL string on commas and drops empty pieces, so "v.mp4,,a.jpg" yields
     * [v.mp4, a.jpg].
     */
    private void setCirclePictureRecyclerAdapter(String pic) {
        List<String> pictures = Arrays.asList(pic.split(","));
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and its
        // iterator cannot remove entries; ArrayList is also the type Bundle.putStringArrayList
        // takes.
        ArrayList<String> pictureList = new ArrayList<>(pictures);
        for (Iterator<String> it = pictureList.iterator(); it.hasNext();){
            if (StringUtils.isEmpty(it.next())){
                it.remove();
            }
        }
        CirclePictureRecyclerAdapter adapter = new CirclePictureRecyclerAdapter(itemView.getContext(),pictureList);
        mRecyclerViewPicture.setAdapter(adapter);
        // Tapping a thumbnail opens ImagePreActivity with the filtered list and the tapped index,
        // so the preview positions match what the grid shows.
        adapter.setOnItemClickListener((view, position) -> {
            // 图片预览模块
            Bundle bundle = new Bundle();
            bundle.putInt("imagePosition", position);
            bundle.putStringArrayList("imageList", pictureList);
            UiManager.startActivity(itemView.getContext(), ImagePreActivity.class, bundle);
        });
    }


    /**
     * Each of the four row buttons posts a CircleListBus with the bound post and an action code: 1
     * share, 2 collect, 3 comment, 4 delete. When NoDoubleClickUtils reports a double click, the
     * handler returns before posting, so a quick second tap sends no second event.
     */
    @Override
    public void onClick(View v) {
        LogUtils.i(entity.toString());
        EventBus mEventBus = EventBus.getDefault();
        switch (v.getId()){
            case R.id.id_ll_share:
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                mEventBus.post(new CircleListBus(entity,1));
                break;
            case R.id.id_ll_collect:
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                mEventBus.post(new CircleListBus(entity, 2));
                break;
            case R.id.id_ll_comment:
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                mEventBus.post(new CircleListBus(entity, 3));
                break;
            case R.id.id_ll_delete:
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                mEventBus.post(new CircleListBus(entity, 4));
                break;
        }
    }

}
