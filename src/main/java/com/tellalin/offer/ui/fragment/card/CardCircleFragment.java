/*
 * Shows a user's circle posts in a pull-to-refresh list, fetched ten at a time from
 * /circle/getList with page, size, status=1 and userId. initData and a pull start at page 0 with
 * refresh set, and reaching the end raises page and sets LoadMore. loadData sends the request, and
 * its callback either fills the shared list or goes to finishFailedLoad, which undoes a
 * load-more's page increase. page and the two flags are shared state that each finishing path
 * clears again. Row taps open a post's detail, and CircleListBus events are handled here and then
 * kept from lower-priority subscribers.
 */
package com.tellalin.offer.ui.fragment.card;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.base.BaseFragment;
import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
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
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.circle.CircleBean;
import com.tellalin.offer.entity.circle.CircleListBean;
import com.tellalin.offer.utlis.CircleActionUtils;
import com.tellalin.offer.view.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @decInfo 圈子列表：one user's approved circle posts (a business card's 圈子 tab)
 */
public class CardCircleFragment extends BaseFragment {

    /**
     * Its refresh and load-more callbacks, set in initListener, drive the paging; every outcome of
     * loadData finishes both of its loading states.
     */
    @BindView(R.id.id_smart_refresh_layout_card)
    SmartRefreshLayout mSmartRefreshLayoutCard;
    @BindView(R.id.id_recycler_view_card)
    RecyclerView mRecyclerViewCard;
    /**
     * Built in setCircleRecyclerAdapter; onResponse creates it itself if it is still null when a
     * reply arrives.
     */
    private CircleListRecyclerAdapter circleListRecyclerAdapter;
    /**
     * refresh replaces the list with the next response, LoadMore appends it.
     */
    boolean LoadMore = false;
    boolean refresh = false;
    /**
     * The adapter holds this same list, so it is changed in place and never reassigned.
     */
    List<CircleBean> circleBeanList = new ArrayList<>();
    /**
     * Zero-based page index sent with each request; raised before a load-more and lowered again if
     * that load fails, so the next attempt asks for the same page.
     */
    private int page = 0;
    /**
     * Sent as the userId query value; stays unset when the fragment comes from the no-argument
     * constructor.
     */
    private String userId;
    ViewPagerForScrollView mViewPager;
    /**
     * This page's index in mViewPager, passed along with the root view in
     * setViewPagerForScrollView.
     */
    int position;

    /**
     * Public no-argument constructor, which Android needs to recreate a fragment; it leaves
     * userId, mViewPager and position unset.
     */
    public CardCircleFragment() {
    }

    public CardCircleFragment(String userId, ViewPagerForScrollView mViewPager, int position) {
        this.userId = userId;
        this.mViewPager = mViewPager;
        this.position = position;
    }

    private void setViewPagerForScrollView() {
        // Skipped when the fragment was built without a pager.
        if (mViewPager != null)
            mViewPager.setObjectForPosition(mView, position);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_card;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        setViewPagerForScrollView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewCard.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        // Starts as a refresh so the first reply replaces the empty list; with neither flag set,
        // onResponse would add nothing.
        refresh = true;
        page = 0;
        loadData();
        // The adapter is set after the request is sent; the reply is handled in a callback that
        // checks for a missing adapter.
        setCircleRecyclerAdapter();
    }

    private void setCircleRecyclerAdapter() {
        circleListRecyclerAdapter = new CircleListRecyclerAdapter(mActivity, circleBeanList);
        mRecyclerViewCard.setAdapter(circleListRecyclerAdapter);
        circleListRecyclerAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes circleBeanList directly because the adapter was built on this
                // same list.
                CircleActionUtils.openDetails(mActivity, circleBeanList.get(position));
            }
        });
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayoutCard.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with pages 0 and 1 shown, this asks for page 2; if it fails,
                // finishFailedLoad sets page back to 1.
                page++;
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state left by a last-page reply, so scrolling to the end
                // loads again after the refresh.
                mSmartRefreshLayoutCard.resetNoMoreData();
                page = 0;
                refresh = true;
                loadData();
            }
        });
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", "10");
        map.put("status", "1");
        map.put("userId", userId);
        LogUtils.i(map.toString());
        // Without a network no request is made; the toast is shown and both loading states end as
        // failed at once.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            // A toast that throws is only printed, so finishFailedLoad still runs.
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            finishFailedLoad();
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        // The header is added only when a token is stored; otherwise the request goes without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/circle/getList")).params(map);
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport error is handled like a missing network: the page increase is undone
                // and both states fail.
                LogUtils.i("圈子列表" + e.toString());
                finishFailedLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("圈子列表" + response);
                CircleListBean circleListBean = JSON.parseObject(response, CircleListBean.class);
                // A body that parses to nothing, or has no data, counts as a failed load.
                if (circleListBean == null || circleListBean.getData() == null) {
                    finishFailedLoad();
                    return;
                }
                List<CircleBean> circleBeans = circleListBean.getData().getContent();
                if (circleListRecyclerAdapter == null) {
                    setCircleRecyclerAdapter();
                }
                // refresh clears the list and then fills it; LoadMore appends after the rows
                // already shown. Both then redraw the whole list.
                if (refresh) {
                    circleBeanList.clear();
                    circleBeanList.addAll(circleBeans);
                    circleListRecyclerAdapter.notifyDataSetChanged();
                }
                if (LoadMore) {
                    circleBeanList.addAll(circleBeans);
                    circleListRecyclerAdapter.notifyDataSetChanged();
                }
                // Both flags are cleared after each handled reply, so the next reply is judged by
                // the next pull or scroll.
                refresh = false;
                LoadMore = false;
                // Both finish calls are made because either state may be the active one.
                mSmartRefreshLayoutCard.finishRefresh(true);
                mSmartRefreshLayoutCard.finishLoadMore(true);
                // On the last page load-more is switched off until onRefresh resets it.
                if (circleListBean.getData().isLast()) {
                    mSmartRefreshLayoutCard.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void finishFailedLoad() {
        // Only a load-more moved page forward, so only it is rolled back; a failed refresh stays
        // at page 0.
        if (LoadMore) {
            page--;
        }
        refresh = false;
        LoadMore = false;
        mSmartRefreshLayoutCard.finishRefresh(false);
        mSmartRefreshLayoutCard.finishLoadMore(false);
    }

    @Subscribe(priority = 1)// before the feed's CircleListFragment, which then does not get it
    public void onEvent(CircleListBus messageEvent) {
        // cancelEventDelivery is allowed only in a POSTING-mode subscriber, which this default
        // @Subscribe is, and it stops delivery to subscribers of lower priority.
        EventBus.getDefault().cancelEventDelivery(messageEvent);
        CircleActionUtils.onCircleListBus(mActivity, messageEvent, mRecyclerViewCard);
    }
}
