/*
 * Shows the user's own accessory and material listings as a paged list, filtered by two tab rows:
 * review status and supply or purchase. initView builds the list and both tab rows, and the tab
 * setup assigns the starting dealStatus and supplyType, so it must run before the first loadData.
 * Refresh, load-more, tab selection and an EventBus event all end in loadData, which reads the
 * shared page, filter and flag fields to build its request. The response callback drops entries
 * with status 99, then replaces or appends supplyBeanList and notifies the adapter. Failures go
 * through finishFailedLoad, which rolls back the page counter.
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
import com.radish.framelibrary.utils.SPUtils;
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
import com.tellalin.offer.ui.activity.supply.AccessoriesDetailsActivity;
import com.tellalin.offer.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件: MyAccessoriesListActivity
 * <p>
 * 功能: 我的配件辅料列表
 */
public class MyAccessoriesListActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * Both flags are read only in the response callback, to choose between replacing and
     * appending. Callers set them before calling loadData().
     */
    boolean LoadMore = false; //加载更多中
    /**
     * Set true before every page-0 load so the response replaces the list instead of appending;
     * every outcome of loadData clears it again.
     */
    boolean refresh = false; //刷新中
    @BindView(R.id.id_recycler_view_my_demand)
    RecyclerView mRecyclerViewMyDemand;
    @BindView(R.id.id_smart_refresh_layout_my_demand)
    SmartRefreshLayout mSmartRefreshLayout;
    SupplyDemandRecyclerAdapter supplyDemandRecyclerAdapter;
    /**
     * Holds "14" or "15" and is sent as the supplyType query parameter; it is first set during tab
     * setup, then by the type tab listener.
     */
    String supplyType;
    @BindView(R.id.id_tab_type)
    TabLayout mTabType;
    @BindView(R.id.id_tab_supply_demand)
    TabLayout mTabSupplyDemand;
    /**
     * The response callback changes this list in place and then calls notifyDataSetChanged, and
     * item clicks look up rows by position here, so its order must match the rows on screen.
     */
    List<SupplyDemandBean> supplyBeanList = new ArrayList<>();
    private ArrayList<String> mTitleDatas;
    private ArrayList<TabLayout.Tab> mTabList;
    private ArrayList<String> mTitleDatasType;
    private ArrayList<TabLayout.Tab> mTabListType;
    /**
     * Zero-based page index: reset to 0 on refresh, raised before a load-more request, and lowered
     * again if that request fails.
     */
    private int page = 0;
    /**
     * Starts empty, but setTabLayoutView sets it to "0" before any request is sent.
     */
    private String dealStatus = "";//0:审核通过，32是未审核，-1是已驳回

    @Override
    protected int initLayout() {
        return R.layout.activity_my_demand_list;
    }

    @Override
    protected void initView() {
        // 创建RecyclerView布局管理器;则这里以线性布局为例
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        // 设置为垂直方向
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        // 为RecyclerView添加分割线
        mRecyclerViewMyDemand.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));

        mRecyclerViewMyDemand.setLayoutManager(manager); // 给用户的RecyclerView添加布局样式

        // Both tab setups run here because they assign the starting filter values that loadData
        // reads.
        setTabLayoutView();
        setTabLayoutViewType();
    }

    /**
     * 方法功能: 设置顶部 审核通过 未审核 已驳回
     */
    private void setTabLayoutView() {
        mTitleDatas = new ArrayList<String>();
        mTitleDatas.add("审核通过");
        mTitleDatas.add("未审核");
        mTitleDatas.add("已驳回");

        mTabSupplyDemand.setTabMode(TabLayout.MODE_FIXED); //设置Tab模式
        // 创建Tab
        mTabList = new ArrayList<>();
        mTabList.add(mTabSupplyDemand.newTab().setText(mTitleDatas.get(0)));
        mTabList.add(mTabSupplyDemand.newTab().setText(mTitleDatas.get(1)));
        mTabList.add(mTabSupplyDemand.newTab().setText(mTitleDatas.get(2)));

        // 添加Tab
        mTabSupplyDemand.addTab(mTabList.get(0));
        mTabSupplyDemand.addTab(mTabList.get(1));
        mTabSupplyDemand.addTab(mTabList.get(2));
        // The first tab is selected and its status value is assigned directly, so the first load
        // shows approved entries.
        mTabSupplyDemand.selectTab(mTabList.get(0));
        dealStatus = "0";
    }

    /**
     * 方法功能:  设置供应 采购
     */
    private void setTabLayoutViewType() {
        mTitleDatasType = new ArrayList<String>();
        mTitleDatasType.add("供应");
        mTitleDatasType.add("采购");

        mTabType.setTabMode(TabLayout.MODE_FIXED); //设置Tab模式
        // 创建Tab
        mTabListType = new ArrayList<>();
        mTabListType.add(mTabType.newTab().setText(mTitleDatasType.get(0)));
        mTabListType.add(mTabType.newTab().setText(mTitleDatasType.get(1)));

        // 添加Tab
        mTabType.addTab(mTabListType.get(0));
        mTabType.addTab(mTabListType.get(1));
        // Matches the first type tab, "供应", which TabLayout selects on its own as the first tab
        // added.
        supplyType = "14";
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(this)
                .setMiddleTitleText("配件辅料");
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initData() {
        setSupplyRecyclerAdapter();
        // The first load asks for page 0 in refresh mode, so the response fills the list from
        // scratch.
        page = 0;
        refresh = true;
        loadData();
    }


    private void setSupplyRecyclerAdapter() {
        supplyDemandRecyclerAdapter = new SupplyDemandRecyclerAdapter(mActivity, supplyBeanList);
        mRecyclerViewMyDemand.setAdapter(supplyDemandRecyclerAdapter);
        supplyDemandRecyclerAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes supplyBeanList, which stays aligned with the adapter's rows
                // because both are updated together in the response callback.
                bundle.putString("supplyId", supplyBeanList.get(position).getId());
                bundle.putString("detailsType", "1");
                UiManager.startActivity(mActivity, AccessoriesDetailsActivity.class, bundle);
            }
        });

    }

    @Override
    protected void initListener() {
/*刷新加载*/
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. For example, from page 2 this asks for
                // page 3; if that fails, finishFailedLoad lowers it back to 2 so the next
                // load-more asks for page 3 again.
                page++;
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 0 with the current filters.
                page = 0;
                refresh = true;
                loadData();
            }
        });
        mTabSupplyDemand.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched by their text, not their index; text that matches no title
                // leaves dealStatus unchanged.
                String tabText = tab.getText().toString();
                if (mTitleDatas.get(0).equals(tabText)) {
                    dealStatus = "0";
                } else if (mTitleDatas.get(1).equals(tabText)) {
                    dealStatus = "32";
                } else if (mTitleDatas.get(2).equals(tabText)) {
                    dealStatus = "-1";
                }
                // autoRefresh shows the refresh indicator and calls onRefresh, which resets the
                // page and reloads with the new status.
                mSmartRefreshLayout.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mTabType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The same text-matching scheme maps the type tab to supplyType "14" or "15".
                String tabText = tab.getText().toString();
                if (mTitleDatasType.get(0).equals(tabText)) {
                    supplyType = "14";
                } else if (mTitleDatasType.get(1).equals(tabText)) {
                    supplyType = "15";
                }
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


    /**
     * 加载我的配件辅料列表
     */
    private void loadData() {
        // Ten items per page; page, status and type come from the fields that the listeners
        // update.
        Map<String, String> map = new HashMap<>();
        map.put("size", "10"); //条数
        map.put("page", page+"");
        map.put("dealStatus", dealStatus); //当前状态 0:审核通过，32是未审核，-1是已驳回
        map.put("supplyType", supplyType + "");//14-供应，15-采购
        LogUtils.i(map.toString());
        SPUtils.get(JGApplication.context, "access_token", "");
        // When offline the method returns before any request. No callback runs, so the refresh
        // layout is finished and the flags are cleared here.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            finishFailedLoad();
            return;
        }

        // The Authorization header is added only when a token is present; otherwise the request
        // goes out without it.
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/mine/getSupplyList"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("配件辅料列表" + e.toString());
                        finishFailedLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("配件辅料列表" + response);
                        // A missing data object or content list is treated as an empty page, so
                        // the steps below never see null.
                        SupplyDemandListBean mBean = JSON.parseObject(response, SupplyDemandListBean.class);
                        List<SupplyDemandBean> content = mBean.getData() == null ? null : mBean.getData().getContent();
                        if (content == null) {
                            content = new ArrayList<>();
                        }
                        // Entries with status 99 are removed after the page is fetched, so a page
                        // can show fewer than ten rows.
                        for (Iterator<SupplyDemandBean> iterator = content.iterator();
                             iterator.hasNext(); ) {
                            int status = iterator.next().getStatus();
                            if (99 == status) {
                                iterator.remove();
                            }
                        }
                        // Rebuilds the adapter if it has not been set yet, before the notify calls
                        // below use it.
                        if (supplyDemandRecyclerAdapter == null) {
                            setSupplyRecyclerAdapter();
                        }
                        // A refresh replaces the whole list, while a load-more appends the new
                        // page after the rows already shown.
                        if (refresh) {
                            supplyBeanList.clear();
                            supplyBeanList.addAll(content);
                            supplyDemandRecyclerAdapter.notifyDataSetChanged();
                        }
                        if (LoadMore) {
                            supplyBeanList.addAll(content);
                            supplyDemandRecyclerAdapter.notifyDataSetChanged();
                        }
                        // Both flags are cleared and both indicators are finished whichever of the
                        // two was running.
                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayout.finishRefresh(true);
                        mSmartRefreshLayout.finishLoadMore(true);
                        //没有更多了
                        if (content.size() == 0) {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The title's back button is the only view that registers this listener, so any click here
        // closes the screen.
        finish();
    }


    // 收到EquipmentRefreshBus事件时在主线程中重新加载第一页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EquipmentRefreshBus event) {
        // On the event, the first page is reloaded in refresh mode so the list reflects the
        // change.
        page = 0;
        refresh = true;
        loadData();
    }
    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Only a failed load-more lowers the page, because a refresh already asked for page 0; both
     * indicators are told that the load failed.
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
