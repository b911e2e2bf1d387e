/*
 * Loads pages of ten videos from getListUrl into one list shared with VideoRecyclerAdapter, driven
 * by the SmartRefreshLayout. Pull-to-refresh resets to page 0 and replaces the list; load-more
 * raises page and appends. The two flags record which kind of request is in flight so the shared
 * callback knows what to do, and finishFailedLoad undoes the page step when a load-more fails. Row
 * actions arrive as VideoBus events on the main thread. Collect and remove change the list in
 * place after a "000" reply, with onCollectChanged as the hook for subclasses. Playback is
 * released when the list is replaced, when a row is removed and when the screen pauses.
 */
package com.tellalin.offer.video.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.widget.GeneralDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.video.VideoRecyclerAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.bus.VideoBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.businesscard.CardDetailBean;
import com.tellalin.offer.ui.activity.mine.ShareActivity;
import com.tellalin.offer.utlis.CallPhoneUtils;
import com.tellalin.offer.utlis.CheckLoginDialog;
import com.tellalin.offer.utlis.SetViewPermissionDialogUtils;
import com.tellalin.offer.video.entity.VideoInformationBean;
import com.tellalin.offer.video.entity.VideoListBean;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.wxapi.WXCallBack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import okhttp3.Call;

/**
 * 视频：the approved videos, ten per page, and the way to VideoReleaseActivity. The rows' buttons
 * post a VideoBus (share, collect, phone, remove, update), handled here. MyVideoActivity and
 * VideoCollectionActivity are this screen over another list.
 */
public class VideoInformationActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_smart_refresh_layout_video)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.id_recycler_view_video)
    RecyclerView mRecyclerViewVideo;
    /**
     * Created in initData over videoInformationBeanList, and notified after every change to that
     * list.
     */
    VideoRecyclerAdapter videoRecyclerAdapter;
    /**
     * The adapter holds this same list, so it is changed in place and never reassigned.
     */
    List<VideoInformationBean> videoInformationBeanList = new ArrayList<>();
    /**
     * refresh replaces the list with the next response, LoadMore appends it.
     */
    boolean LoadMore = false, refresh = false;
    /**
     * Zero-based page number sent with each request: set to 0 for a refresh, raised before a
     * load-more, and put back by finishFailedLoad when that load-more fails.
     */
    private int page = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_video_information;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // Only the vertical layout manager is set here; the adapter is attached in initData.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewVideo.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("视频")
                .setRightText("发布视频")
                .setLeftTextOrImageListener(this)
                .setRightTextListener(v -> {
                    // Posting a video needs a login; a signed-out tap shows the login dialog and
                    // stays on this screen.
                    if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                        return;
                    }
                    UiManager.startActivity(mActivity, VideoReleaseActivity.class);
                });
    }

    /**
     * The list this screen shows: the feed here, the user's own or collected videos in the
     * subclasses.
     */
    protected String getListUrl() {
        return "/video/getList";
    }

    @Override
    protected void initData() {
        // The adapter gets the same list object that loadData later clears and fills, so
        // notifyDataSetChanged is enough to redraw it.
        videoRecyclerAdapter = new VideoRecyclerAdapter(mActivity, videoInformationBeanList);
        mRecyclerViewVideo.setAdapter(videoRecyclerAdapter);
        page = 0;
        // The first load uses the refresh path, so page 0 replaces the list instead of being
        // appended to it.
        refresh = true;
        loadData();
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request: after page 0 the load asks for page 1, and a
                // failure puts it back to 0.
                page++;
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state that the last page set, so load-more works again
                // after a refresh.
                mSmartRefreshLayout.resetNoMoreData();
                page = 0;
                refresh = true;
                loadData();
            }
        });
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        // Ten items per page; page is sent as a decimal string.
        params.put("size", "10");
        params.put("page", page + "");
        // Offline, nothing is sent and the load ends as failed, the same as a transport error.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            finishFailedLoad();
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        // The token is added only when present; a signed-out user's request goes without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        // getListUrl is read on each load, so a subclass's list is used for refreshes and further
        // pages alike.
        getBuilder.url(InterfaceUrl.getInterfaceUrl(getListUrl())).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("视频列表" + e.toString());
                finishFailedLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("视频列表" + response);
                VideoListBean videoListBean = JSON.parseObject(response, VideoListBean.class);
                // On a non-"000" reply the list stays as it was, but the flags are still cleared
                // and both animations end as successful.
                if ("000".equals(videoListBean.getCode())) {
                    List<VideoInformationBean> content = videoListBean.getData().getContent();
                    if (refresh) {
                        // 列表换掉前先停掉正在播放的视频
                        JCVideoPlayer.releaseAllVideos();
                        videoInformationBeanList.clear();
                        videoInformationBeanList.addAll(content);
                        videoRecyclerAdapter.notifyDataSetChanged();
                    }
                    if (LoadMore) {
                        videoInformationBeanList.addAll(content);
                        videoRecyclerAdapter.notifyDataSetChanged();
                    }
                    // isLast blocks load-more until the next refresh calls resetNoMoreData.
                    if (videoListBean.getData().isLast()) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Both flags are cleared after every reply, so the next request starts with
                // neither set.
                refresh = false;
                LoadMore = false;
                mSmartRefreshLayout.finishRefresh(true);
                mSmartRefreshLayout.finishLoadMore(true);
            }
        });
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * A VideoBus without a bean (its one-argument form) names no video, so it is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoBus videoBus) {
        VideoInformationBean bean = videoBus.getVideoInformationBean();
        if (bean == null) {
            return;
        }
        switch (videoBus.getType()) {
            case VideoBus.VIDEO_SHARE:
                share(bean);
                break;
            case VideoBus.VIDEO_COLLECT:
                // Collect and phone need a login; share, remove and update do not.
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    collect(bean);
                }
                break;
            case VideoBus.VIDEO_PHONE:
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    getUserPhone(bean);
                }
                break;
            case VideoBus.VIDEO_REMOVE:
                // Remove asks first: only the sure button sends the request, and the other button
                // just closes the dialog.
                GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                generalDialog.setContentTxt("是否删除此视频");
                generalDialog.setYesTxt("马上删除");
                generalDialog.setOnSureButtonClickListener(dialog -> {
                    dialog.dismiss();
                    remove(bean);
                });
                generalDialog.setOnCureButtonClickListener(dialog -> dialog.dismiss());
                generalDialog.show();
                break;
            case VideoBus.VIDEO_UPDATE:
                Bundle bundle = new Bundle();
                // The whole bean goes to VideoUpdateActivity under videoInformationBean, so it
                // must stay Serializable.
                bundle.putSerializable("videoInformationBean", bean);
                UiManager.startActivity(mActivity, VideoUpdateActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    private void share(VideoInformationBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("shareTitle", bean.getShareTitle());
        bundle.putString("shareDesc", bean.getShareContent());
        // Sends shareType "1" and the video's own address as shareUrl; the circle share sends no
        // shareType.
        bundle.putString("shareType", "1");
        bundle.putString("shareUrl", bean.getVideoAddress());
        // These static fields are read later, when the share result is saved; videos use 17 here,
        // circle posts use 5.
        WXCallBack.detailsId = bean.getId();
        WXCallBack.moduleType = "17";
        UiManager.startActivity(mActivity, ShareActivity.class, bundle);
    }

    /**
     * Collects or un-collects the video; on success the row's icon follows.
     */
    private void collect(VideoInformationBean bean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("videoId", bean.getId());
        // The endpoint follows the current flag, which flips only after a "000" reply; a second
        // tap before that reply sends the same request again.
        String url = bean.isCollect() ? "/video/collect/cancel" : "/video/collect/add";
        // The header is added without a token check, because the caller has already passed the
        // login check.
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl(url))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport errors are only logged, with no toast.
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("视频收藏" + response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // The server's message is shown on success and on failure alike.
                        ToastUtil.showShort(mActivity, baseBean.getMessage());
                        if ("000".equals(baseBean.getCode())) {
                            // The flag is flipped before the hook, so VideoCollectionActivity sees
                            // the new state and can drop a row that is no longer collected; the
                            // redraw comes last, so the removal shows.
                            bean.setCollect(!bean.isCollect());
                            onCollectChanged(bean);
                            videoRecyclerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Called after a video's collect flag changed, before the list is redrawn.
     */
    protected void onCollectChanged(VideoInformationBean bean) {
    }

    /**
     * The publisher's phone is that of their business card, behind the same paywall: dialled when
     * the server lets it through, else the card's purchase dialog.
     */
    private void getUserPhone(VideoInformationBean bean) {
        HashMap<String, String> params = new HashMap<>();
        // The publisher's user id is sent as cardId.
        params.put("cardId", bean.getUserId());
        // The viewer's id is read from SharedPreferences; a missing one is sent as an empty
        // string.
        params.put("userId", SPUtils.get(JGApplication.context, "userId", "") + "");
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/card/getUserPhone"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("视频-获取手机号" + response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            // On "000", data holds the number, which opens in the dialer.
                            CallPhoneUtils.DIALPhone(mActivity, baseBean.getData());
                        } else {
                            // Otherwise a card bean is built from the video's publisher fields
                            // (id, name and avatar), so the card's permission dialog gets them
                            // along with the reply.
                            CardDetailBean.DataBean dataBean = new CardDetailBean.DataBean();
                            dataBean.setUserId(bean.getUserId());
                            dataBean.setName(bean.getUserName());
                            dataBean.setAvatarUrl(bean.getAvatarUrl());
                            new SetViewPermissionDialogUtils(mActivity).setBusinessCardViewPermissionDialog(dataBean, baseBean);
                        }
                    }
                });
    }

    private void remove(VideoInformationBean bean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("videoId", bean.getId());
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/video/remove"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("视频删除" + response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        ToastUtil.showShort(mActivity, baseBean.getMessage());
                        if ("000".equals(baseBean.getCode())) {
                            // Playback is released first, so a playing video does not outlive its
                            // removed row.
                            JCVideoPlayer.releaseAllVideos();
                            // remove(Object) drops the first element equal to bean; if none
                            // matches, the list stays as it was.
                            videoInformationBeanList.remove(bean);
                            videoRecyclerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // 全屏播放时先退出全屏
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any playing video stops whenever the screen leaves the foreground, including when
        // ShareActivity or VideoUpdateActivity opens over it.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back image is wired to this listener, so any click here closes the
        // screen.
        finish();
    }

    /**
     * Undoes the page step of a failed load-more so the same page is asked for again; e.g. a
     * failed page 2 goes back to 1, and the next pull asks for 2 again. Both animations end with
     * success set to false.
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
