/*
 * Pages the user's posts into one shared list: a refresh asks for page 0 and replaces the list,
 * while a load-more asks for the next page and appends to it. The two boolean flags record which
 * kind of request is in flight. A success and each failure path clear both flags and close both
 * spinners, and a failed load-more also steps page back. Row actions arrive as EventBus events:
 * one is handled here directly, the other causes a full refresh.
 */
package com.tellalin.offer.ui.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.circle.CircleListRecyclerAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.bus.CircleListBus;
import com.tellalin.offer.bus.CircleRefreshBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.circle.CircleBean;
import com.tellalin.offer.entity.circle.CircleListBean;
import com.tellalin.offer.ui.activity.circle.CircleDetailsActivity;
import com.tellalin.offer.utlis.CircleActionUtils;
import com.tellalin.offer.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的圈子: the user's own posts (/mine/getCircleList, 10 a page), in every state. A post opens its detail,
 * where it is edited; the row's share, collect, comment and delete go through CircleActionUtils, and any
 * CircleRefreshBus reloads the list.
 */
public class MyCircleListActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_recycler_view_circle_list)
    RecyclerView mRecyclerViewCircleList;
    @BindView(R.id.id_smart_refresh_layout_circle_list)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Set by onLoadMore before a request; a successful response appends data only while this flag
     * or refresh is set.
     */
    boolean LoadMore = false;
    /**
     * Set for a page-0 request; a successful response then clears the list before adding the page.
     */
    boolean refresh = false;
    CircleListRecyclerAdapter circleListRecyclerAdapter;
    /**
     * The adapter keeps this list, so it is only cleared and appended.
     */
    List<CircleBean> circleBeanList = new ArrayList<>();
    private int page = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_my_circle_list;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewCircleList.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("我的圈子")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        circleListRecyclerAdapter = new CircleListRecyclerAdapter(mActivity, circleBeanList);
        mRecyclerViewCircleList.setAdapter(circleListRecyclerAdapter);
        circleListRecyclerAdapter.setOnItemClickListener((view, position) -> {
            // A second tap within the double-click window is ignored, so one post does not open
            // its detail twice.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            // The detail screen receives the post only by its id, under the key "circleId".
            bundle.putString("circleId", circleBeanList.get(position).getId());
            UiManager.startActivity(mActivity, CircleDetailsActivity.class, bundle);
        });
        // The first load is a refresh from page 0, so its result replaces the empty list.
        page = 0;
        refresh = true;
        loadData();
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is raised before the request, and finishFailedLoad lowers it again if the
                // load fails. Example: after page 0, a load-more asks for page 1; if that fails,
                // page returns to 0 and the next load-more asks for page 1 again.
                page++;
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts paging at 0, whatever page had been reached.
                page = 0;
                refresh = true;
                loadData();
            }
        });
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        // Ten posts per page; the server reports through isLast when no further page exists.
        params.put("size", "10");
        // Without a network no request is sent and the load is treated as failed, which also
        // undoes a load-more's page step.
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
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/mine/getCircleList"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("我的圈子" + e.toString());
                        finishFailedLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("我的圈子" + response);
                        CircleListBean circleListBean = JSON.parseObject(response, CircleListBean.class);
                        if ("000".equals(circleListBean.getCode())) {
                            // A refresh clears before appending, so page 0 replaces all rows; a
                            // load-more keeps the rows and adds the new page at the end.
                            if (refresh) {
                                circleBeanList.clear();
                            }
                            if (refresh || LoadMore) {
                                circleBeanList.addAll(circleListBean.getData().getContent());
                                circleListRecyclerAdapter.notifyDataSetChanged();
                            }
                            refresh = false;
                            LoadMore = false;
                            mSmartRefreshLayout.finishRefresh(true);
                            mSmartRefreshLayout.finishLoadMore(true);
                            // On the last page the layout turns further load-more off, so page
                            // stops growing.
                            if (circleListBean.getData().isLast()) {
                                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // A code other than "000" is handled the same way as a network error.
                            finishFailedLoad();
                        }
                    }
                });
    }

    /**
     * Shared end for the no-network, error and refused-response paths: it undoes a load-more's
     * page step, clears both flags and closes both spinners as failed.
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

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe(priority = 1)// before the feed's CircleListFragment, which then does not get it
    public void onEvent(CircleListBus messageEvent) {
        // Cancelling is allowed here because the handler uses the default POSTING thread mode,
        // which EventBus requires for cancelEventDelivery.
        EventBus.getDefault().cancelEventDelivery(messageEvent);
        CircleActionUtils.onCircleListBus(mActivity, messageEvent, mRecyclerViewCircleList);
    }

    /**
     * A post collected, commented, edited or deleted here or in its detail: the list is loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleRefreshBus messageEvent) {
        // autoRefresh shows the header and fires onRefresh, so the reload takes the same page-0
        // path as a pull; it runs on the main thread because it touches views.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_left_imageview) {
            finish();
        }
    }
}
