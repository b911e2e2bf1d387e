/*
 * Lists the equipment entries the user published, filtered by a review-state tab, with
 * pull-to-refresh and paged load-more backed by a GET request. Each tab maps to a dealStatus code
 * and starts an automatic refresh. Refresh, load-more, the first load and an EquipmentRefreshBus
 * event all set page and one of the refresh or LoadMore flags, then call loadData. The response
 * handler drops entries with status 99, then replaces or appends to the shared list the adapter
 * shows and closes the layout's animation. Failures go through finishFailedLoad, which undoes a
 * load-more's page step.
 */
package com.tellalin.offer.ui.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.radish.framelibrary.base.BaseApplication;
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
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.bus.EquipmentRefreshBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.supply.SupplyDemandBean;
import com.tellalin.offer.entity.supply.SupplyDemandListBean;
import com.tellalin.offer.ui.activity.supply.EquipmentDetailsActivity;
import com.tellalin.offer.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyEquipmentListActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.id_recycler_view_equipment)
    RecyclerView mRecyclerViewMySupply;
    @BindView(R.id.id_smart_refresh_layout_supply)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.id_tab_supply_demand)
    TabLayout mTabSupplyDemand;
    private ArrayList<TabLayout.Tab> mTabList;
    private ArrayList<String> mTitleDatas;
    SupplyDemandRecyclerAdapter supplyRecyclerAdapter;
    /**
     * These flags tell the response handler to replace the list (refresh) or append to it
     * (LoadMore). They are set right before the request is started and cleared when any response or
     * error arrives.
     */
    boolean LoadMore = false;
    boolean refresh = false;
    List<SupplyDemandBean> supplyDemandBeanList = new ArrayList<>();
    /**
     * Zero-based page index sent with each request. It goes up before a load-more request and back
     * down if that request fails.
     */
    private int page = 0;
    /**
     * Review-state filter sent as the dealStatus parameter. It is set to the first tab's code when
     * the tabs are built, then by the tab listener.
     */
    private String dealStatus = "";

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewMySupply.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL));
        mRecyclerViewMySupply.setLayoutManager(linearLayoutManager);
        setTabLayoutView();
    }

    private void setTabLayoutView() {
        mTitleDatas = new ArrayList<>();
        mTitleDatas.add("审核通过");
        mTitleDatas.add("未审核");
        mTitleDatas.add("已驳回");
        mTabSupplyDemand.setTabMode(TabLayout.MODE_FIXED);
        mTabList = new ArrayList<>();
        mTabList.add(mTabSupplyDemand.newTab().setText(mTitleDatas.get(0)));
        mTabList.add(mTabSupplyDemand.newTab().setText(mTitleDatas.get(1)));
        mTabList.add(mTabSupplyDemand.newTab().setText(mTitleDatas.get(2)));
        mTabSupplyDemand.addTab(mTabList.get(0));
        mTabSupplyDemand.addTab(mTabList.get(1));
        mTabSupplyDemand.addTab(mTabList.get(2));
        mTabSupplyDemand.selectTab(mTabList.get(0));
        // This matches the code the tab listener gives the first tab, so the first request uses
        // the filter that the selected tab shows.
        dealStatus = "0";
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(this)
                .setMiddleTitleText("我发布的设备");
    }

    @Override
    protected void initData() {
        setSupplyRecyclerAdapter();
        page = 0;
        refresh = true;
        loadData();
    }

    private void setSupplyRecyclerAdapter() {
        // The adapter holds the same list the response handler edits in place, which is why that
        // list is cleared and refilled rather than replaced.
        supplyRecyclerAdapter = new SupplyDemandRecyclerAdapter(mActivity, supplyDemandBeanList);
        mRecyclerViewMySupply.setAdapter(supplyRecyclerAdapter);
        supplyRecyclerAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes supplyDemandBeanList directly, since that is the list the
                // adapter shows.
                bundle.putString("supplyId", supplyDemandBeanList.get(position).getId());
                bundle.putString("detailsType", "1");
                UiManager.startActivity(mActivity, EquipmentDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced first so the request asks for the next one. For example,
                // page 2 becomes 3, and finishFailedLoad sets it back to 2 if the request fails.
                page=page+1;
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again at page 0, and the refresh flag makes the response
                // replace the list instead of appending to it.
                page = 0;
                refresh = true;
                loadData();
            }
        });
        mTabSupplyDemand.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String categoryName = tab.getText().toString();
                if (mTitleDatas.get(0).equals(categoryName)) {
                    dealStatus = "0";
                } else if (mTitleDatas.get(1).equals(categoryName)) {
                    dealStatus = "32";
                } else if (mTitleDatas.get(2).equals(categoryName)) {
                    dealStatus = "-1";
                }
                // autoRefresh triggers the onRefresh listener above, so a tab change reloads page
                // 0 with the new dealStatus.
                mSmartRefreshLayout.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        // Each request asks for ten entries. The response's isLast flag, not the count, decides
        // when load-more stops, and the status-99 filter can leave fewer than ten.
        params.put("size", "10");
        params.put("dealStatus", dealStatus);
        params.put("page", page + "");
        params.put("supplyType", "6");
        LogUtils.i(params.toString());

        // With no network, this returns before any request, so the refresh or load-more is
        // finished here.
        if (!(NetUtils.isNetAvailable(BaseApplication.getInstance()))) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            finishFailedLoad();
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        // The Authorization header is sent only when a token exists; otherwise the request goes
        // out without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/mine/getSupplyList"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("设备列表" + e.toString());
                        finishFailedLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("设备列表" + response);
                        SupplyDemandListBean supplyDemandListBean = JSON.parseObject(response, SupplyDemandListBean.class);
                        List<SupplyDemandBean> supplyDemandBeans = supplyDemandListBean.getData().getContent();
                        // Entries are removed through the iterator, because removing from the list
                        // inside a for-each loop would throw ConcurrentModificationException.
                        Iterator<SupplyDemandBean> it = supplyDemandBeans.iterator();
                        while (it.hasNext()) {
                            SupplyDemandBean supplyDemandBean = it.next();
                            if (99 == supplyDemandBean.getStatus()) {
                                it.remove();
                            }
                        }
                        if (supplyRecyclerAdapter == null) {
                            setSupplyRecyclerAdapter();
                        }
                        // The flags decide what happens to the result: refresh replaces the list
                        // and load-more appends to it. If neither flag is set, the result is
                        // discarded.
                        if (refresh) {
                            supplyDemandBeanList.clear();
                            supplyDemandBeanList.addAll(supplyDemandBeans);
                            supplyRecyclerAdapter.notifyDataSetChanged();
                        }
                        if (LoadMore) {
                            supplyDemandBeanList.addAll(supplyDemandBeans);
                            supplyRecyclerAdapter.notifyDataSetChanged();
                        }
                        refresh = false;
                        LoadMore = false;
                        // Both finish calls run whichever action started the request, so only the
                        // active animation is affected.
                        mSmartRefreshLayout.finishRefresh(true);
                        mSmartRefreshLayout.finishLoadMore(true);
                        // Once the server marks this page as the last one, load-more is turned off
                        // with a no-more-data state.
                        if (supplyDemandListBean.getData().isLast()) {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });

    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_supply_list;
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EquipmentRefreshBus equipmentRefreshBus) {
        // This takes the same path as a pull-to-refresh, but calls loadData directly instead of
        // going through the refresh layout.
        page = 0;
        refresh = true;
        loadData();
    }

    private void finishFailedLoad() {
        // Only a failed load-more moves the page back, so a retry asks for the same page again. A
        // failed refresh leaves the page at 0.
        if (LoadMore) {
            page--;
        }
        refresh = false;
        LoadMore = false;
        // Passing false tells the layout that the refresh or load-more failed.
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.finishLoadMore(false);
    }
}
