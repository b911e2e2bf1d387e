/*
 * Fills a pull-to-refresh list with the user's collected circle posts, a page at a time. initData
 * builds the adapter on the shared list and starts a refresh at page 0. The refresh layout's
 * callbacks then reset or advance page and set one of two flags that tell onResponse whether to
 * replace the rows or append to them. A reply counts as good only when its code is "000"; any
 * other code, a transport error or a missing network goes through finishFailedLoad. Two EventBus
 * subscriptions take row events and reload requests.
 */
package com.tellalin.offer.ui.fragment.collection;


import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.base.BaseFragment;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.circle.CircleListRecyclerAdapter;
import com.tellalin.offer.bus.CircleListBus;
import com.tellalin.offer.bus.CircleRefreshBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.circle.CircleBean;
import com.tellalin.offer.entity.circle.CircleListBean;
import com.tellalin.offer.utlis.CircleActionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我收藏的圈子 (/circle/collect/mine, 10 a page). A post opens as from the feed: its detail when
 * /circle/getDetail lets the user see it, else the view-permission dialog. The row's buttons go through
 * CircleActionUtils, and any CircleRefreshBus (an un-collect here or in the detail) reloads the list.
 */
public class CollectionCircleListFragment extends BaseFragment {

    @BindView(R.id.id_recycler_view_collection)
    RecyclerView mRecyclerViewCollection;
    @BindView(R.id.id_smart_refresh_layout_collection)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Created in initData before the first request, so onResponse uses it without a null check.
     */
    CircleListRecyclerAdapter circleListRecyclerAdapter;
    /**
     * Shared with the adapter, so it is only changed in place with clear and addAll.
     */
    List<CircleBean> circleBeanList = new ArrayList<>();
    /**
     * Set by onLoadMore; onResponse then appends, and finishFailedLoad rolls page back.
     */
    boolean LoadMore = false;
    /**
     * Set by initData and onRefresh; onResponse then clears the list before adding to it.
     */
    boolean refresh = false;
    /**
     * Zero-based page index sent with each request.
     */
    private int page = 0;

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_collection_list;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewCollection.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        circleListRecyclerAdapter = new CircleListRecyclerAdapter(mActivity, circleBeanList);
        mRecyclerViewCollection.setAdapter(circleListRecyclerAdapter);
        circleListRecyclerAdapter.setOnItemClickListener((view, position) -> {
            // Taps that NoDoubleClickUtils reports as a double click are dropped before anything
            // opens.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            CircleActionUtils.openDetails(mActivity, circleBeanList.get(position));
        });
        // page and refresh are set before loadData because it reads page for the query and the
        // reply reads refresh.
        page = 0;
        refresh = true;
        loadData();
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again from page 0, and on success the list is replaced.
                page = 0;
                refresh = true;
                loadData();
            }
        });
    }

    /**
     * 加载列表数据
     */
    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("size", "10");
        LogUtils.i("圈子" + map.toString());
        // Without a network no request is sent; the toast is shown and the loading states fail at
        // once.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            finishFailedLoad();
            return;
        }
        GetBuilder httpUtils = OkHttpUtils.get();
        // The header is added only when a token is stored.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            httpUtils.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        httpUtils.url(InterfaceUrl.getInterfaceUrl("/circle/collect/mine"))
                .params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("圈子" + e.toString());
                        finishFailedLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("圈子" + response);
                        CircleListBean circleListBean = JSON.parseObject(response, CircleListBean.class);
                        // The constant comes first, so a null code fails the test instead of
                        // throwing; any code but "000" is handled as a failed load.
                        if ("000".equals(circleListBean.getCode())) {
                            if (refresh) {
                                circleBeanList.clear();
                            }
                            // With neither flag set, the reply leaves the list untouched, though
                            // the layout's states are still finished below.
                            if (refresh || LoadMore) {
                                circleBeanList.addAll(circleListBean.getData().getContent());
                                circleListRecyclerAdapter.notifyDataSetChanged();
                            }
                            refresh = false;
                            LoadMore = false;
                            mSmartRefreshLayout.finishRefresh(true);
                            mSmartRefreshLayout.finishLoadMore(true);
                            // When the server marks this page as the last one, the footer shows
                            // the no-more-data state and load-more stops.
                            if (circleListBean.getData().isLast()) {
                                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            finishFailedLoad();
                        }
                    }
                });
    }

    private void finishFailedLoad() {
        // Example: a failed request for page 3 leaves page at 2, so the next load-more asks for
        // page 3 again.
        if (LoadMore) {
            page--;
        }
        refresh = false;
        LoadMore = false;
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.finishLoadMore(false);
    }

    @Subscribe(priority = 1)// before the feed's CircleListFragment, which then does not get it
    public void onEvent(CircleListBus messageEvent) {
        // Allowed only because this subscriber runs in the default POSTING mode; lower-priority
        // subscribers then never get the event.
        EventBus.getDefault().cancelEventDelivery(messageEvent);
        CircleActionUtils.onCircleListBus(mActivity, messageEvent, mRecyclerViewCollection);
    }

    /**
     * MAIN mode because autoRefresh touches the layout; it plays the refresh header and calls
     * onRefresh, which reloads from page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleRefreshBus messageEvent) {
        mSmartRefreshLayout.autoRefresh();
    }
}
