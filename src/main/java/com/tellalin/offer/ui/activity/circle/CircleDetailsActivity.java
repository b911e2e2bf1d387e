/*
 * Shows one circle post, chosen by the "circleId" intent extra, with its author, text, a picture
 * and video grid, and a paged comment list below it. It also lets the user collect, comment,
 * reply, delete a comment or the post, share, and edit or report. initData sets up the comment
 * adapter, then getCircleDetails fills beanData and calls setDetailsView, while loadData fetches
 * the first comment page. The pull-to-refresh layout drives later pages through the shared page
 * counter and the refresh and LoadMore flags. Each write request that succeeds reloads what it
 * changed, and most of them post a CircleRefreshBus event; onEvent answers that event with
 * autoRefresh.
 */
package com.tellalin.offer.ui.activity.circle;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.radish.framelibrary.widget.GeneralDialog;
import com.radish.framelibrary.widget.ShowCommentPopupWindows;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.circle.CircleCommentRecyclerAdapter;
import com.tellalin.offer.adapter.circle.CirclePictureRecyclerAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.bus.CircleRefreshBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.circle.CircleBean;
import com.tellalin.offer.entity.circle.CircleCommentBean;
import com.tellalin.offer.entity.circle.CircleCommentListBean;
import com.tellalin.offer.entity.circle.CircleDetailsBean;
import com.tellalin.offer.entity.user.UserDetailsBean;
import com.tellalin.offer.ui.activity.mine.ShareActivity;
import com.tellalin.offer.ui.activity.other.ImagePreActivity;
import com.tellalin.offer.utlis.CheckLoginDialog;
import com.tellalin.offer.utlis.DateUtils;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.wxapi.WXCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also handles clicks on the title bar. initTitle routes the back image and the right text to
 * onClick.
 */
public class CircleDetailsActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.id_iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.id_tv_name)
    TextView mTvName;
    @BindView(R.id.id_tv_identity)
    TextView mTvIdentity;
    @BindView(R.id.id_tv_release_time)
    TextView mTvReleaseTime;
    @BindView(R.id.id_tv_content)
    TextView mTvContent;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.id_tv_collect_num)
    TextView mTvCollectNum;
    @BindView(R.id.id_recycler_view_comment)
    RecyclerView mRecyclerViewComment;
    @BindView(R.id.id_smart_refresh_layout_comment)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.id_tv_share_num)
    TextView mTvShareNum;
    @BindView(R.id.id_ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.id_ll_delete)
    LinearLayout mLlDelete;
    @BindView(R.id.id_iv_detail_collect)
    ImageView mIvCollect;
    @BindView(R.id.id_ll_general)
    LinearLayout mLlGeneral;
    @BindView(R.id.id_ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.id_ll_collect)
    LinearLayout mLlCollect;
    @BindView(R.id.id_ll_comment)
    LinearLayout mLlComment;
    @BindView(R.id.id_recycler_view_picture)
    RecyclerView mRecyclerViewPicture;
    /**
     * Created in setCircleCommentRecyclerAdapter over circleCommentBeanList. loadData changes that
     * list in place and then notifies this adapter, so the list field must not be reassigned.
     */
    CircleCommentRecyclerAdapter circleCommentRecyclerAdapter;
    /**
     * Read once in initView and sent as a parameter by every request here, including deleteCircle,
     * which sends it under "ids".
     */
    String circleId;
    /**
     * LoadMore and refresh decide what the comment response does. refresh replaces the list,
     * LoadMore appends to it, and with neither set the rows are left as they are. Both are cleared
     * when loadData's request ends or cannot be sent.
     */
    boolean LoadMore = false;
    boolean refresh = false;
    /**
     * The comment rows shown. Only loadData's response handler clears it or adds to it, and row
     * clicks look up their comment by position here.
     */
    List<CircleCommentBean> circleCommentBeanList = new ArrayList<>();
    private TitleBuilderView titleBuilderView;
    private ShowCommentPopupWindows mShowCommentPopupWindow;
    /**
     * The whole parsed detail response. It is replaced on every response, not only on success.
     * share reads its data, and the edit screen receives it as a Serializable.
     */
    private CircleDetailsBean circleDetailsBean;
    /**
     * The post data, set only when the detail response has code "000". setDetailsView and
     * collectCircle depend on it, and collectCircle returns early while it is still null.
     */
    private CircleBean beanData;
    /**
     * True only when the post's userId matches the logged-in user's id. It makes the title's right
     * text open the edit screen instead of the report screen.
     */
    boolean delete = false;
    /**
     * Zero-based comment page index, sent with a page size of 10. onLoadMore raises it before the
     * request, and finishFailedLoad lowers it again when a load-more fails. For example, 1 becomes
     * 2, the request fails, and it returns to 1.
     */
    private int page = 0;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Without the extra this is null, and every request still sends it as-is.
        circleId = intent.getStringExtra("circleId");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewComment.setLayoutManager(linearLayoutManager);

        // Pictures are laid out three per row, filled row by row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewPicture.setLayoutManager(gridLayoutManager);

        // Caps the post text at 150 lines.
        mTvContent.setMaxLines(150);
    }

    @Override
    protected void initTitle() {
        // The right text starts as the report label, and setDetailsView swaps it to the edit label
        // once ownership is known. Both click listeners point to this activity's onClick.
        titleBuilderView = new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("圈子详情")
                .setRightText("举报")
                .setRightTextListener(this)
                .setLeftTextOrImageListener(this);

    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_circle_details;
    }

    @Override
    protected void initData() {
        // Runs before any request, so the list and adapter exist when either response arrives.
        setCircleCommentRecyclerAdapter();
        getCircleDetails();
        page = 0;
        // refresh is set before loadData(), so the first page replaces the list.
        refresh = true;
        loadData();
    }

    private void setCircleCommentRecyclerAdapter() {
        circleCommentRecyclerAdapter = new CircleCommentRecyclerAdapter(mActivity, circleCommentBeanList);
        mRecyclerViewComment.setAdapter(circleCommentRecyclerAdapter);

        circleCommentRecyclerAdapter.setOnItemClickListener((view, position) -> {
            // The position indexes circleCommentBeanList directly. This holds because the adapter
            // was built over that same list.
            CircleCommentBean circleCommentBean = circleCommentBeanList.get(position);
            // The comment's author is compared with the "userId" stored in SPUtils, defaulting to
            // "". An own comment offers deletion after a login check, and any other comment opens
            // a reply box.
            if (circleCommentBean.getUserId().equals(SPUtils.get(JGApplication.context, "userId", ""))) {
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                    generalDialog.setContentTxt("是否删除此条评论信息");
                    generalDialog.setYesTxt("马上删除");
                    generalDialog.setCureTxt("稍后再去");
                    generalDialog.setOnSureButtonClickListener(dialog -> {
                        dialog.dismiss();
                        deleteCircleComment(circleCommentBean);
                    });
                    generalDialog.setOnCureButtonClickListener(Dialog::dismiss);
                    generalDialog.show();
                }
            } else {
                // The comment's id is sent as parentId by comment(), making this a reply. The hint
                // shows the reply prefix plus the author's name.
                commentCircle(circleCommentBean.getId(), "回复：" + circleCommentBean.getUserName());
            }
        });
    }

    /**
     * POSTs the comment id to the delete endpoint. A network error shows a toast, and a response
     * whose code is not "000" changes nothing.
     */
    private void deleteCircleComment(CircleCommentBean circleCommentBean) {
        Map<String, String> params = new HashMap<>();
        params.put("commentId", circleCommentBean.getId());
        LogUtils.i(params.toString());

        // The connectivity check comes before any request is built. Offline, it only shows a toast
        // and returns, leaving page and flags untouched.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        PostFormBuilder postFormBuilder = OkHttpUtils
                .post();

        // The header is added only when a token exists. Its value is "bearer" immediately followed
        // by the token.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }

        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/circle/comment/delete"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        ToastUtil.showShort(mActivity, "删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            // Reloads from page 0 with refresh set, so the first page replaces the
                            // rows and the deleted comment disappears.
                            page = 0;
                            refresh = true;
                            loadData();
                            EventBus.getDefault().post(new CircleRefreshBus(3, circleId));
                        }

                    }
                });
    }

    /**
     * GETs the post details for circleId. On code "000" the data goes into beanData and is drawn
     * by setDetailsView, and errors only toast.
     */
    private void getCircleDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("circleId", circleId);

        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        GetBuilder getBuilder = OkHttpUtils
                .get();

        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }

        getBuilder.url(InterfaceUrl.getInterfaceUrl("/circle/getDetail"));
        getBuilder.params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        ToastUtil.showShort(mActivity, "获得失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        // circleDetailsBean is overwritten before the code check, so a failed
                        // response still replaces it. share guards against its data being null.
                        circleDetailsBean = JSON.parseObject(response, CircleDetailsBean.class);
                        if ("000".equals(circleDetailsBean.getCode())) {
                            beanData = circleDetailsBean.getData();
                            setDetailsView();
                        }
                    }
                });
    }

    /**
     * Draws beanData into the header views and decides ownership. It must run only after beanData
     * is set.
     */
    private void setDetailsView() {
        LogUtils.i(beanData.toString());
        UserDetailsBean userTypeBean = JGApplication.getUserTypeBean();

        // When no cached user details exist, the viewer is treated as not the owner: the delete
        // row is hidden and the right text is report.
        if (userTypeBean != null) {
            String userId = userTypeBean.getData().getUserId();

            if (beanData.getUserId().equals(userId)) {
                mLlDelete.setVisibility(View.VISIBLE);
                delete = true;
                titleBuilderView.setRightText("编辑");
            } else {
                mLlDelete.setVisibility(View.GONE);
                delete = false;
                titleBuilderView.setRightText("举报");
            }

        } else {
            mLlDelete.setVisibility(View.GONE);
            delete = false;
            titleBuilderView.setRightText("举报");
        }

        mTvName.setText(beanData.getUserName());

        if (StringUtils.isNotEmpty(beanData.getAvatar())) {
            ImageLoaderManager.loadRoundImage(mActivity, beanData.getAvatar(), mIvHeadPortrait, 150);
        } else {
            ImageLoaderManager.loadRoundImage(mActivity, R.mipmap.icon_logo, mIvHeadPortrait, 150);
        }

        if (StringUtils.isNotEmpty(beanData.getUserType())) {
            mTvIdentity.setText(beanData.getUserType());
            mTvIdentity.setVisibility(View.VISIBLE);
        } else {
            mTvIdentity.setVisibility(View.GONE);
        }

        mTvName.setText(beanData.getUserName());

        // An updateTime of 0 hides the time view. Any other value is formatted as "MM-dd HH:mm".
        if (beanData.getUpdateTime() != 0) {
            mTvReleaseTime.setText(DateUtils.convertToString(beanData.getUpdateTime(), "MM-dd HH:mm"));
            mTvReleaseTime.setVisibility(View.VISIBLE);
        } else {
            mTvReleaseTime.setVisibility(View.GONE);
        }

        mTvContent.setText(beanData.getTitle());
        mTvAddress.setText(beanData.getDistrict());
        // Counts are shown in brackets, so 12 collects display as "(12)".
        mTvCollectNum.setText("(" + beanData.getCountCollect() + ")");
        mTvCommentNum.setText("(" + beanData.getCountComment() + ")");

        String pic = beanData.getPic();
        String videoUrl = beanData.getVideoUrl();

        // A video URL is put first in the comma list so it becomes the first grid cell. With pic
        // "a.jpg,b.jpg" and video "v.mp4" the list is "v.mp4,a.jpg,b.jpg", and an empty pic gives
        // just "v.mp4".
        if (StringUtils.isNotEmpty(videoUrl)) {
            pic = StringUtils.isNotEmpty(pic) ? videoUrl + "," + pic : videoUrl;
            // The video URL is also passed to the proxy returned by JGApplication.getProxy.
            JGApplication.getProxy(mActivity).getProxyUrl(videoUrl);
        }

        setCirclePictureRecyclerAdapter(pic);

        if (beanData.isCollect()) {
            ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_collection_true, mIvCollect);
        } else {
            ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_collection_false, mIvCollect);
        }
    }

    /**
     * Turns the comma-separated URL string into the grid's list, and opens the image preview when
     * a cell is tapped.
     */
    private void setCirclePictureRecyclerAdapter(String pic) {
        // String.split keeps leading and middle empty parts. For example, "a.jpg,,b.jpg" gives
        // ["a.jpg", "", "b.jpg"], and "" gives [""].
        String[] imageurls = pic.split(",");
        List<String> list = Arrays.asList(imageurls);
        // Copied because the list from Arrays.asList has a fixed size, and iterator.remove below
        // would throw UnsupportedOperationException on it.
        ArrayList<String> images1 = new ArrayList<>(list);

        // Drop empty entries left by the comma split
        Iterator<String> iterator = images1.iterator();
        while (iterator.hasNext()) {
            if (StringUtils.isEmpty(iterator.next())) {
                iterator.remove();
            }
        }

        CirclePictureRecyclerAdapter circlePictureRecyclerAdapter = new CirclePictureRecyclerAdapter(mActivity,
                images1);
        mRecyclerViewPicture.setAdapter(circlePictureRecyclerAdapter);
        // The preview gets the same filtered list the grid shows, so a tapped position selects the
        // matching image.
        circlePictureRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("imagePosition", position);
            bundle.putStringArrayList("imageList", images1);
            UiManager.startActivity(mActivity, ImagePreActivity.class, bundle);
        });

    }

    @Override
    protected void initListener() {
        // The refresh and load-more flags are set before loadData() is called, so a request that
        // cannot be sent can clear them again.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before loadData reads it. If the load fails, finishFailedLoad takes it
                // back.
                page++;
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                refresh = true;
                loadData();
                // A pull-to-refresh reloads both the comments and the post header, so counts and
                // collect state update too.
                getCircleDetails();
            }
        });
    }

    /**
     * GETs one page of 10 comments for circleId. On success it applies the page as the refresh and
     * LoadMore flags say, clears both flags, and ends both loading indicators. Being offline or an
     * error leads to finishFailedLoad instead.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("circleId", circleId);
        params.put("page", page + "");
        params.put("size", "10");

        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            finishFailedLoad();
            return;
        }

        GetBuilder getBuilder = OkHttpUtils
                .get();

        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }

        getBuilder.url(InterfaceUrl.getInterfaceUrl("/circle/comment/getList"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        finishFailedLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("圈子评论-获取列表" + response);
                        CircleCommentListBean circleCommentListBean = JSON.parseObject(response, CircleCommentListBean.class);
                        List<CircleCommentBean> content = circleCommentListBean.getData().getContent();
                        // Rebuilds the adapter if it is somehow missing, so the notify calls below
                        // always have a target.
                        if (circleCommentRecyclerAdapter == null) {
                            setCircleCommentRecyclerAdapter();
                        }
                        if (refresh) {
                            circleCommentBeanList.clear();
                            circleCommentBeanList.addAll(content);
                            circleCommentRecyclerAdapter.notifyDataSetChanged();
                        }
                        if (CircleDetailsActivity.this.LoadMore) {
                            circleCommentBeanList.addAll(content);
                            circleCommentRecyclerAdapter.notifyDataSetChanged();
                        }

                        refresh = false;
                        CircleDetailsActivity.this.LoadMore = false;
                        mSmartRefreshLayout.finishRefresh(true);
                        mSmartRefreshLayout.finishLoadMore(true);
                        // When the server marks this page as the last one, load-more is stopped
                        // with the no-more-data state.
                        if (circleCommentListBean.getData().isLast()) {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * Handles the title bar. The back image closes the screen. The right text opens the edit
     * screen for the owner and the report screen for anyone else, based on delete.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;
            case R.id.title_right_textview:
                if (delete) {
                    //跳转编辑页面
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("circleDetailsBean", circleDetailsBean);
                    UiManager.startActivity(mActivity, CircleModificationActivity.class, bundle);
                } else {
                    //跳转举报页面
                    Bundle bundle = new Bundle();
                    bundle.putString("circleId", circleId);
                    UiManager.startActivity(mActivity, CircleReportActivity.class, bundle);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Runs on the main thread. autoRefresh starts the layout's refresh, which invokes onRefresh
     * from initListener and reloads page 0 and the details.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleRefreshBus event) {
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Every branch first drops rapid repeat taps through NoDoubleClickUtils. Collect and comment
     * also require a login check, while delete and share do not.
     */
    @OnClick({R.id.id_ll_collect, R.id.id_ll_comment, R.id.id_ll_delete, R.id.id_ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_ll_collect:
                //收藏
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity))
                    collectCircle();
                break;
            case R.id.id_ll_comment:
                //评论
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity))
                    commentCircle("0", "");
                break;
            case R.id.id_ll_delete:
                //删除
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Confirmation dialog: only the sure button calls deleteCircle, and the other
                // button just dismisses it.
                GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                generalDialog.setContentTxt("是否删除此条圈子信息");
                generalDialog.setYesTxt("马上删除");
                generalDialog.setCureTxt("稍后再去");
                generalDialog.setOnSureButtonClickListener(dialog -> {
                    dialog.dismiss();
                    deleteCircle();
                });
                generalDialog.setOnCureButtonClickListener(Dialog::dismiss);
                generalDialog.show();
                break;
            case R.id.id_ll_share:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //分享
                share();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing until the details response has data. Before opening ShareActivity it stores the
     * post id and module type in WXCallBack's static fields, together with the share text, URL and
     * title.
     */
    private void share() {
        if (circleDetailsBean == null || circleDetailsBean.getData() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shareDesc", circleDetailsBean.getData().getShareContent());
        bundle.putString("shareUrl", circleDetailsBean.getData().getShareUrl());
        bundle.putString("shareTitle", circleDetailsBean.getData().getShareTitle());
        WXCallBack.detailsId = circleDetailsBean.getData().getId();
        WXCallBack.moduleType = "5";

        UiManager.startActivity(this, ShareActivity.class, bundle);
    }

    /**
     * Picks the cancel or add endpoint from the current collect state. The state is not flipped
     * locally; after a "000" response getCircleDetails re-fetches it, which also redraws the icon
     * and the count.
     */
    private void collectCircle() {
        if (beanData == null) {
            return;
        }
        String url;
        if (beanData.isCollect()) {
            url = InterfaceUrl.getInterfaceUrl("/circle/collect/cancel");
        } else {
            url = InterfaceUrl.getInterfaceUrl("/circle/collect/add");
        }

        Map<String, String> params = new HashMap<>();
        params.put("circleId", circleId);

        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        PostFormBuilder postFormBuilder = OkHttpUtils
                .post();

        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }

        postFormBuilder.url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        // The error message follows the state at the time of the error: a failed
                        // cancel shows the cancel-failed toast, and a failed add shows the
                        // collect-failed toast.
                        if (beanData.isCollect()) {
                            ToastUtil.showShort(mActivity, "取消失败");
                        } else {
                            ToastUtil.showShort(mActivity, "收藏失败");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            getCircleDetails();
                            EventBus.getDefault().post(new CircleRefreshBus(3, circleId));


                        }

                    }
                });
    }

    /**
     * POSTs circleId under "ids" to the remove endpoint. On success it closes this screen and
     * posts CircleRefreshBus with type 2 instead of 3.
     */
    private void deleteCircle() {
        Map<String, String> params = new HashMap<>();
        params.put("ids", circleId);
        LogUtils.i(params.toString());

        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        PostFormBuilder postFormBuilder = OkHttpUtils
                .post();

        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }

        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/circle/remove"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        ToastUtil.showShort(mActivity, "删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            //返回列表
                            finish();
                            // finish() does not stop the callback, so the event is still posted
                            // after the screen starts closing.
                            EventBus.getDefault().post(new CircleRefreshBus(2, circleId));
                        }

                    }
                });
    }

    /**
     * Builds a new popup on every call and sets the hint only when text is non-empty. The id is
     * kept and later sent as parentId.
     */
    private void commentCircle(String id, String text) {
        mShowCommentPopupWindow = new ShowCommentPopupWindows(mActivity);
        if (StringUtils.isNotEmpty(text)) {
            mShowCommentPopupWindow.setHint(text);
        }
        mShowCommentPopupWindow.setOnItemClickListener((view, content, position) -> {

            // TextUtils.isEmpty also treats null content as empty. Either way the popup stays open
            // after the toast.
            if ("".equals(content) || TextUtils.isEmpty(content)) {

                ToastUtil.showShort(mActivity, "评论不能为空");

            } else {
                // 发表评论
                if (content.length() > 50) {
                    ToastUtil.showShort(mActivity, "评论最多为50字！");
                    return;
                }
                comment(content, id);
                mShowCommentPopupWindow.dismiss();
            }
        });
        // The popup is anchored to the comment count view with bottom gravity and no offset.
        mShowCommentPopupWindow.show(mTvCommentNum, Gravity.BOTTOM, 0, 0);
    }

    /**
     * POSTs the comment with its parentId. An error is only logged. On "000" it reloads page 0 of
     * the comments and the details, so the new row and the comment count appear, then posts the
     * refresh event.
     */
    private void comment(String content, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("circleId", circleId);
        params.put("content", content);
        params.put("parentId", id);
        LogUtils.i(params.toString());
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        PostFormBuilder postFormBuilder = OkHttpUtils
                .post();

        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }

        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/circle/comment/add"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            page = 0;
                            refresh = true;
                            loadData();
                            getCircleDetails();
                            EventBus.getDefault().post(new CircleRefreshBus(3, circleId));
                        }

                    }
                });
    }

    /**
     * Shared failure path for loadData, used both offline and on a request error. It undoes
     * onLoadMore's page++ only for a load-more, for example 3 back to 2. It clears both flags and
     * ends both indicators as failed.
     */
    private void finishFailedLoad() {
        if (LoadMore) {
            page--;
        }
        refresh = false;
        LoadMore = false;
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.finishLoadMore(false);
    }
}
