/*
 * Binds one CircleBean to a row of the administration list and turns taps on the delete, share,
 * collect and comment areas into CircleListBus events. The constructor looks up the views once and
 * wires the click listener. setEntityView fills the views on every bind and stores the bean in
 * entity, which onClick later posts, so a click refers to the bean of the latest bind. Picture and
 * video links are merged into one list for a nested three-column grid. The bean's comments go to a
 * second nested list through loadData.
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

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.offer.R;
import com.tellalin.offer.bus.CircleListBus;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.circle.CircleBean;
import com.tellalin.offer.entity.circle.CircleCommentBean;
import com.tellalin.offer.entity.user.UserDetailsBean;
import com.tellalin.offer.ui.activity.other.ImagePreActivity;
import com.tellalin.offer.utlis.DateUtils;
import com.tellalin.offer.view.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CircleAdministrationListViewHolder extends BaseRecyclerViewHolder<CircleBean> implements View.OnClickListener {
    //头像
    private ImageView mIvHeadPortrait;
    //圈子信息状态
    private ImageView mIvState;
    //姓名
    private TextView mTvName;
    //身份
    private TextView mTvIdentity;
    //所在地区
    private TextView mTvAddress;
    //圈子内容
    private TextView mTvContent;
    //照片RecyclerView
    private RecyclerView mRecyclerViewPicture;
    //发布时间
    private TextView mTvReleaseTime;
    //圈子列表删除
    private LinearLayout mLlDelete;
    //信息类型
    private LinearLayout mLlGeneral;
    //分享数量
    private TextView mTvShareNum;
    //圈子列表分享
    private LinearLayout mLlShare;
    //是否收藏
    private ImageView mIvCollect;
    //圈子列表收藏
    private LinearLayout mLlCollect;
    //评论数量
    private TextView mTvCommentNum;
    //收藏数量
    private TextView mTvCollectNum;
    //圈子列表评论
    private LinearLayout mLlComment;
    //圈子评论RecyclerView
    private RecyclerView mRecyclerViewCircleComment;
    //是否有评论
    private LinearLayout mLlCircleComment;

    /**
     * Replaced on every setEntityView call. onClick logs this bean and sends it in each event.
     */
    private CircleBean entity;

    public CircleAdministrationListViewHolder(View itemView) {
        super(itemView);
        mIvHeadPortrait = itemView.findViewById(R.id.id_iv_head_portrait);
        mIvState = itemView.findViewById(R.id.id_iv_state);
        mTvName = itemView.findViewById(R.id.id_tv_name);
        mTvIdentity = itemView.findViewById(R.id.id_tv_identity);
        mTvAddress = itemView.findViewById(R.id.id_tv_address);
        mTvContent = itemView.findViewById(R.id.id_tv_content);
        mRecyclerViewPicture = itemView.findViewById(R.id.id_recycler_view_picture);
        mTvReleaseTime = itemView.findViewById(R.id.id_tv_release_time);
        mLlDelete = itemView.findViewById(R.id.id_ll_delete);
        mLlGeneral = itemView.findViewById(R.id.id_ll_general);
        mTvShareNum = itemView.findViewById(R.id.id_tv_share_num);
        mLlShare = itemView.findViewById(R.id.id_ll_share);
        mIvCollect = itemView.findViewById(R.id.id_iv_detail_collect);
        mLlCollect = itemView.findViewById(R.id.id_ll_collect);
        mTvCommentNum = itemView.findViewById(R.id.id_tv_comment_num);
        mTvCollectNum = itemView.findViewById(R.id.id_tv_collect_num);
        mLlComment = itemView.findViewById(R.id.id_ll_comment);
        mRecyclerViewCircleComment = itemView.findViewById(R.id.id_recycler_view_circle_comment);
        mLlCircleComment = itemView.findViewById(R.id.id_ll_circle_comment);


        // Each tappable area gets this holder as its listener only if the layout contains it.
        // onClick tells the areas apart by view id.
        if (null != mLlDelete) {
            mLlDelete.setOnClickListener(this);
        }
        if (null != mLlShare) {
            mLlShare.setOnClickListener(this);
        }
        if (null != mLlCollect) {
            mLlCollect.setOnClickListener(this);
        }
        if (null != mLlComment) {
            mLlComment.setOnClickListener(this);
        }

        // The grid has three columns and is set once here. The holder and its nested RecyclerView
        // are reused across binds, and only the adapter is replaced on each bind.
        GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        if (null != mRecyclerViewPicture) {
            mRecyclerViewPicture.setLayoutManager(layoutManager);
        }


    }

    @Override
    public void setEntityView(CircleBean entity) {
        this.entity = entity;
        LogUtils.i(entity.toString());
        /**
         * 未登錄需要隱藏管理圖標
         */
        UserDetailsBean userTypeBean = JGApplication.getUserTypeBean();
        // The delete area is visible only when the application holds a user whose id equals the
        // bean's user id. With no user, or a different author, it is gone, and a reused row never
        // keeps an earlier row's state.
        if (null != userTypeBean) {
            String userId = userTypeBean.getData().getUserId();
            if (entity.getUserId().equals(userId)) {
                mLlDelete.setVisibility(View.VISIBLE);
            } else {
                mLlDelete.setVisibility(View.GONE);
            }
        } else {
            mLlDelete.setVisibility(View.GONE);
        }

        // An empty avatar URL falls back to the app logo, so a reused row does not keep the
        // previous author's picture.
        if (StringUtils.isNotEmpty(entity.getAvatar())) {
            ImageLoaderManager.loadRoundImage(itemView.getContext(), entity.getAvatar(), mIvHeadPortrait, 150);
        } else {
            ImageLoaderManager.loadRoundImage(itemView.getContext(), R.mipmap.icon_logo, mIvHeadPortrait, 150);
        }
        // The identity label shows only for a non-empty user type and is hidden otherwise, so an
        // old label cannot carry over to a reused row.
        if (StringUtils.isNotEmpty(entity.getUserType())) {
            mTvIdentity.setText(entity.getUserType());
            mTvIdentity.setVisibility(View.VISIBLE);
        } else {
            mTvIdentity.setVisibility(View.GONE);
        }

        // The collect icon is reloaded on every bind from isCollect, filled for true and empty for
        // false.
        if (entity.isCollect()) {
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_collection_true, mIvCollect);
        } else {
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_collection_false, mIvCollect);
        }

        mTvName.setText(entity.getUserName());
        // An update time of 0 counts as missing and hides the date; any other value is formatted
        // as yyyy-MM-dd. The step at the end of this method settles the final visibility.
        if (0 != entity.getUpdateTime()) {
            mTvReleaseTime.setText(DateUtils.convertToString(entity.getUpdateTime(), "yyyy-MM-dd"));
            mTvReleaseTime.setVisibility(View.VISIBLE);
        } else {
            mTvReleaseTime.setVisibility(View.GONE);
        }


        // Status 1 picks the start-up icon. Any other value, 0 included, picks the shield icon.
        if (entity.getStatus() == 1) {
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_start_up, mIvState);
        } else {
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_shield, mIvState);
        }
        mTvContent.setText(entity.getTitle());
        mTvAddress.setText(entity.getDistrict());
        // Counts are wrapped in parentheses, so a collect count of 5 shows as "(5)".
        mTvCollectNum.setText("(" + entity.getCountCollect() + ")");
        mTvCommentNum.setText("(" + entity.getCountComment() + ")");
        String pic = entity.getPic();
        String videoUrl = entity.getVideoUrl();
        // A video link is placed ahead of the pictures in one comma list, so it takes grid
        // position 0. For example, video v.mp4 with pictures a.jpg,b.jpg gives v.mp4,a.jpg,b.jpg.
        // With no pictures the link is used alone, and with no link pic is left unchanged.
        if (StringUtils.isNotEmpty(videoUrl)) {
            pic = StringUtils.isNotEmpty(pic) ? videoUrl + "," + pic : videoUrl;
        }

        // With neither pictures nor video the grid is hidden and keeps its old adapter.
        if (StringUtils.isNotEmpty(pic)) {
            setCirclePictureRecyclerAdapter(pic);
            mRecyclerViewPicture.setVisibility(View.VISIBLE);
        } else {
            mRecyclerViewPicture.setVisibility(View.GONE);
        }

        // For a top item the release time ends up hidden. For other items the date visibility is
        // set again from the update time, so this step decides the final state.
        if (entity.isTop()) {
            mTvReleaseTime.setVisibility(View.VISIBLE);
            mTvReleaseTime.setVisibility(View.GONE);
        } else {
            mTvReleaseTime.setVisibility(0 != entity.getUpdateTime() ? View.VISIBLE : View.GONE);
        }

        /**
         * 圈子评论
         */
        try {
            // The block is hidden first so that it stays hidden if reading the comments fails. A
            // null comment list, or any exception from loadData, reaches the catch and leaves the
            // block gone.
            mLlCircleComment.setVisibility(View.GONE);
            List<CircleCommentBean> comments = entity.getComments();
            // Only a non-empty list builds the nested adapter and shows the comment block.
            if (comments.size() > 0) {
                loadData(comments);
                mLlCircleComment.setVisibility(View.VISIBLE);
            } else {
                mLlCircleComment.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            mLlCircleComment.setVisibility(View.GONE);
        }
    }

    /**
     * Called only with a non-empty list. On each bind it installs a new vertical
     * LinearLayoutManager and a new CircleItemCommentRecyclerAdapter, so a reused row shows only
     * the current bean's comments.
     */
    private void loadData(List<CircleCommentBean> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        if (null != mRecyclerViewCircleComment) {
            // 复用的条目只添加一次分割线
            if (mRecyclerViewCircleComment.getItemDecorationCount() == 0) {
                GridDividerItemDecoration itemDecoration = new GridDividerItemDecoration(itemView.getContext(), 10, false);
                mRecyclerViewCircleComment.addItemDecoration(itemDecoration);
            }
            mRecyclerViewCircleComment.setLayoutManager(linearLayoutManager);
        }
        CircleItemCommentRecyclerAdapter adapter = new CircleItemCommentRecyclerAdapter(itemView.getContext(), list);

        mRecyclerViewCircleComment.setAdapter(adapter);
    }

    /**
     * 设置照片列表
     */
    private void setCirclePictureRecyclerAdapter(String list) {
        // String.split drops trailing empty entries, and the loop below removes any others. So
        // a,,b becomes [a, b], and ,a becomes [a].
        List<String> pList = Arrays.asList(list.split(","));
        final List<String> pictureList = new ArrayList<>(pList);
        //Array转换List,可以做remove操作
        for (Iterator<String> it = pictureList.iterator(); it.hasNext(); ) {
            String s = it.next();
            if (StringUtils.isEmpty(s)) {
                it.remove();
            }
        }
        // A new adapter on each bind replaces the previous row's pictures in the reused grid.
        CirclePictureRecyclerAdapter adapter = new CirclePictureRecyclerAdapter(itemView.getContext(), pictureList);
        mRecyclerViewPicture.setAdapter(adapter);
        // A tap opens ImagePreActivity with the tapped position and the whole cleaned list, so the
        // position indexes the same list the grid shows. The cast holds because pictureList was
        // built as an ArrayList.
        adapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("imagePosition", position);
            bundle.putStringArrayList("imageList", (ArrayList<String>) pictureList);
            UiManager.startActivity(itemView.getContext(), ImagePreActivity.class, bundle);
        });
    }

    @Override
    public void onClick(View v) {
        LogUtils.i(entity.toString());
        // Event codes by area are 4 for delete, 1 for share, 2 for collect and 3 for comment.
        // Whoever receives CircleListBus must read the same codes.
        switch (v.getId()) {
            case R.id.id_ll_delete:
                // When the double-click utility reports a repeated tap, the method returns before
                // posting, so that tap sends no event. The same check guards each case below.
                if (com.radish.framelibrary.utils.NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                EventBus.getDefault().post(new CircleListBus(entity, 4));


                break;
            case R.id.id_ll_share:
                if (com.radish.framelibrary.utils.NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                EventBus.getDefault().post(new CircleListBus(entity, 1));

                break;

            case R.id.id_ll_collect:
                if (com.radish.framelibrary.utils.NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                EventBus.getDefault().post(new CircleListBus(entity, 2));

                break;

            case R.id.id_ll_comment:
                if (com.radish.framelibrary.utils.NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                EventBus.getDefault().post(new CircleListBus(entity, 3));
                break;
        }
    }
}
