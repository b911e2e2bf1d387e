/*
 * Shows a paged, pull-to-refresh list of one user's supply entries and opens a detail screen when
 * a row is tapped. initData and the two refresh-layout callbacks set the page number and a mode
 * flag, then call loadData, which fetches from /supply/getList. The response handler reads those
 * flags to either replace or extend supplyDemandBeanList, the one list shared by the adapter and
 * the click handler. finishFailedLoad undoes the same state when there is no network or the
 * request fails.
 */
package com.tellalin.offer.ui.fragment.card;

import android.os.Bundle;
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
import com.radish.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.supply.SupplyDemandRecyclerAdapter;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.supply.SupplyDemandBean;
import com.tellalin.offer.entity.supply.SupplyDemandListBean;
import com.tellalin.offer.ui.activity.supply.EquipmentDetailsActivity;
import com.tellalin.offer.view.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * @decInfo 设备列表
 */
public class CardEquipmentFragment extends BaseFragment {

    @BindView(R.id.id_smart_refresh_layout_card)
    SmartRefreshLayout mSmartRefreshLayoutCard;
    @BindView(R.id.id_recycler_view_card)
    RecyclerView mRecyclerViewCard;
    private SupplyDemandRecyclerAdapter supplyDemandRecyclerAdapter;
    /**
     * These flags tell the next response what to do: refresh replaces the list and LoadMore
     * appends to it. Both are reset after each response, failed or not.
     */
    boolean LoadMore = false;
    /**
     * Mode flag for a response that replaces the list, set by initData and onRefresh.
     */
    boolean refresh = false;
    /**
     * Only changed in place with clear and addAll, never reassigned, so the adapter and the click
     * handler always hold the same list object.
     */
    List<SupplyDemandBean> supplyDemandBeanList = new ArrayList<>();
    /**
     * Zero-based page index sent to the server, for example 0 on refresh and 1 after the first
     * load-more.
     */
    private int page = 0;
    private String userId;
    ViewPagerForScrollView mViewPager;
    int position;

    public CardEquipmentFragment() {
    }

    /**
     * Without a userId, the request map carries a null "userId" value.
     */
    public CardEquipmentFragment(String userId) {
        this.userId = userId;
    }

    public CardEquipmentFragment(String userId, ViewPagerForScrollView mViewPager, int position) {
        this.userId = userId;
        this.mViewPager = mViewPager;
        this.position = position;
    }

    private void setViewPagerForScrollView() {
        if (mViewPager != null)
            mViewPager.setObjectForPosition(mView, position);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_card;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initData() {
        // Marks the first load as a refresh so the response fills the list from empty.
        refresh = true;
        page = 0;
        // The request goes out before the adapter exists; onResponse builds the adapter if it is
        // still null, so the order of these two calls does not matter.
        loadData();
        setSupplyRecyclerAdapter();
    }

    private void setSupplyRecyclerAdapter() {
        supplyDemandRecyclerAdapter = new SupplyDemandRecyclerAdapter(mActivity, supplyDemandBeanList);
        mRecyclerViewCard.setAdapter(supplyDemandRecyclerAdapter);
        supplyDemandRecyclerAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position is the tapped row, which shadows the field of the same name, and it
                // indexes the shared list the adapter shows.
                bundle.putString("supplyId", supplyDemandBeanList.get(position).getId());
                bundle.putString("detailsType", "0");
                UiManager.startActivity(mActivity, EquipmentDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initListener() {
        //下拉刷新和上拉加载更多数据
        mSmartRefreshLayoutCard.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // The page is raised before the request; finishFailedLoad lowers it again if the
                // request does not succeed, so a retry asks for the same page.
                page++;
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // Clears any earlier no-more-data state, so load-more works again after the list
                // restarts at page 0.
                mSmartRefreshLayoutCard.resetNoMoreData();//恢复没有更多数据的原始状态
                page = 0;
                refresh = true;
                loadData();
            }
        });
    }

    @Override
    protected void initView() {
        setViewPagerForScrollView();
        //初始化设备列表的视图
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewCard.setLayoutManager(linearLayoutManager);
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("supplyType", "6");
        map.put("status", "1");
        map.put("userId", userId);
        // Page numbers are sent as decimal strings, as are all the other parameters.
        map.put("page", page + "");
        LogUtils.i(map.toString());
        // When offline, no request is sent and a toast is shown. The refresh indicators are
        // finished and the flags and page count are restored.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {//无网络
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            finishFailedLoad();
        } else {
            GetBuilder getBuilder = OkHttpUtils.get();
            // The Authorization header is added only when a token exists, so requests with no
            // token go out without it.
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
                getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
            }
            getBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/getList")).params(map);
            getBuilder.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.i("采购列表" + e.toString());
                    // Both indicators are finished because either a refresh or a load-more may be
                    // pending. The flags are reset and a failed load-more page is given back.
                    finishFailedLoad();
                }

                @Override
                public void onResponse(String response, int id) {

                    LogUtils.i("采购列表" + response);
                    // The content list and the isLast flag are both read from the parsed data
                    // object.
                    SupplyDemandListBean supplyDemandListBean = JSON.parseObject(response, SupplyDemandListBean.class);
                    List<SupplyDemandBean> supplyDemandBeans = supplyDemandListBean.getData().getContent();
                    if (supplyDemandRecyclerAdapter == null) {
                        setSupplyRecyclerAdapter();
                    }
                    // Both flags are checked on their own, so a response that arrives while both
                    // are set is applied twice: the list is replaced and then extended with the
                    // same items.
                    if (refresh) {
                        supplyDemandBeanList.clear();
                        supplyDemandBeanList.addAll(supplyDemandBeans);
                        supplyDemandRecyclerAdapter.notifyDataSetChanged();
                    }
                    if (LoadMore) {
                        supplyDemandBeanList.addAll(supplyDemandBeans);
                        supplyDemandRecyclerAdapter.notifyDataSetChanged();
                    }

                    refresh = false;
                    LoadMore = false;
                    // Both indicators are finished because the response does not record which
                    // gesture started it.
                    mSmartRefreshLayoutCard.finishRefresh(true);
                    mSmartRefreshLayoutCard.finishLoadMore(true);
                    // On the last page, load-more is turned off until the next refresh calls
                    // resetNoMoreData.
                    if (supplyDemandListBean.getData().isLast()) {
                        mSmartRefreshLayoutCard.finishLoadMoreWithNoMoreData();
                    }
                }
            });
        }
    }

    /**
     * Shared by the offline path and onError. Example: page 2 after a load-more fails, so it
     * returns to 1, and both indicators end in their failed state.
     */
    private void finishFailedLoad() {
        if (LoadMore) {
            page--;
        }
        refresh = false;
        LoadMore = false;
        mSmartRefreshLayoutCard.finishRefresh(false);
        mSmartRefreshLayoutCard.finishLoadMore(false);
    }
}
