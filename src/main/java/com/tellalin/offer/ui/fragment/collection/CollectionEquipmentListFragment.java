/*
 * Shows the user's collected equipment-demand entries in a vertical list with pull-to-refresh and
 * load-more, fetched ten at a time from the "/supply/collect/mine" endpoint with supplyType 6.
 * initData and the refresh listener reset page to 0 and set refresh, the load-more listener
 * increments page and sets LoadMore, and then loadData issues the request. The response handler
 * either replaces or appends to supplyDemandBeanList, which backs the adapter. Every outcome
 * clears both flags and ends the SmartRefreshLayout animations, and failures undo a load-more page
 * increment through finishFailedLoad.
 */
package com.tellalin.offer.ui.fragment.collection;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.tellalin.offer.bus.EquipmentRefreshBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.supply.SupplyDemandBean;
import com.tellalin.offer.entity.supply.SupplyDemandListBean;
import com.tellalin.offer.ui.activity.supply.EquipmentDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收藏-设备需求收藏列表fragment
 */
public class CollectionEquipmentListFragment extends BaseFragment {

    @BindView(R.id.id_recycler_view_collection)
    RecyclerView mRecyclerViewCollection;
    @BindView(R.id.id_smart_refresh_layout_collection)
    SmartRefreshLayout mSmartRefreshLayout;

    // supply adapter
    SupplyDemandRecyclerAdapter supplyDemandRecyclerAdapter;
    /**
     * The click listener reads this list by adapter position, and it is only cleared and appended
     * to in place, never reassigned.
     */
    List<SupplyDemandBean> supplyDemandBeanList = new ArrayList<>();
    /**
     * These flags tell the response handler whether to append (LoadMore) or replace (refresh) the
     * list; every success or failure clears both.
     */
    boolean LoadMore = false;
    boolean refresh = false;

    /**
     * This is sent as the page parameter, so refresh resets it to 0 and each load-more adds 1; for
     * example, the first load sends 0 and two load-mores then send 1 and 2.
     */
    private int page = 0; //页数


    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_collection_list;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        /**
         * 设置recycleview 对应方法，纵向recycleview
         */
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        //分隔线
        mRecyclerViewCollection.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        // Only the divider and the vertical layout are set here; the adapter and its data are
        // attached in initData.
        mRecyclerViewCollection.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // The adapter exists before the first request, and the response handler recreates it only
        // if it is still null.
        setSupplyRecyclerAdapter();
        page = 0;
        refresh = true;
        loadData();
    }

    private void setSupplyRecyclerAdapter() {
        supplyDemandRecyclerAdapter = new SupplyDemandRecyclerAdapter(mActivity, supplyDemandBeanList);
        mRecyclerViewCollection.setAdapter(supplyDemandRecyclerAdapter);

        supplyDemandRecyclerAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                Bundle bundle = new Bundle();
                // The position indexes supplyDemandBeanList directly, and the detail screen gets
                // the entry id plus detailsType "0".
                bundle.putString("supplyId", supplyDemandBeanList.get(position).getId());
                bundle.putString("detailsType", "0");
                UiManager.startActivity(mActivity, EquipmentDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page moves forward before the request; if the load fails, finishFailedLoad
                // moves it back so the next pull asks for the same page.
                page++;
                // The flag is set before loadData() so that a request that fails at once can clear it.
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from page 0, and the handler then replaces the list instead
                // of appending.
                page = 0;
                refresh = true;
                loadData();
            }
        });
    }

    /**
     * 加载设备需求收藏列表
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("size", "10");
        // The page value is read when the request is built, so callers set page and the mode flag
        // before calling loadData.
        params.put("page", page + "");
        params.put("supplyType", 6 + "");
        LogUtils.i("设备" + params.toString());
        //首先判断网路
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            finishFailedLoad();
        } else {
            GetBuilder getBuilder = OkHttpUtils.get();
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
                // The header is added only when a token exists; its value is "bearer" joined with
                // the token.
                getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
            }
            getBuilder
                    .url(InterfaceUrl.getInterfaceUrl("/supply/collect/mine"))
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.i("设备" + e.toString());
                            // A transport error ends the load the same way as a missing network.
                            finishFailedLoad();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.i("设备" + response);
                            // 设备需求收藏列表
                            SupplyDemandListBean supplyDemandListBean = JSON.parseObject(response, SupplyDemandListBean.class);
                            // Only the code "000" updates the list.
                            if ("000".equals(supplyDemandListBean.getCode())) {
                                List<SupplyDemandBean> supplyDemandBeans = supplyDemandListBean.getData().getContent();
                                supplyDemandBeans.iterator();
                                // The adapter is recreated here if it is missing, so the notify
                                // calls below have something to notify.
                                if (supplyDemandRecyclerAdapter == null) {
                                    setSupplyRecyclerAdapter();
                                }
                                // 从第0页刷新
                                if (refresh) {
                                    // A refresh throws away the old entries, so afterwards the
                                    // list holds only page 0.
                                    supplyDemandBeanList.clear();
                                    supplyDemandBeanList.addAll(supplyDemandBeans);
                                    supplyDemandRecyclerAdapter.notifyDataSetChanged();
                                }
                                // 上啦加载
                                if (LoadMore) {
                                    // A load-more keeps the existing entries and adds the new page
                                    // after them.
                                    supplyDemandBeanList.addAll(supplyDemandBeans);
                                    supplyDemandRecyclerAdapter.notifyDataSetChanged();
                                }
                                refresh = false;
                                LoadMore = false;
                                // Both finish calls run in either mode, so whichever animation is
                                // active gets stopped.
                                mSmartRefreshLayout.finishRefresh(true);
                                mSmartRefreshLayout.finishLoadMore(true);
                                // When the server marks this page as the last one, load-more is
                                // switched off and the no-more-data footer is shown.
                                if (supplyDemandListBean.getData().isLast()) {
                                    //显示底部提示“没有更多数据”
                                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // Any code other than "000" is handled as a failed load.
                                finishFailedLoad();
                            }
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EquipmentRefreshBus refreshBus) {
        // Another screen can post EquipmentRefreshBus to make this list reload from page 0 with
        // the refresh animation.
        mSmartRefreshLayout.autoRefresh();//自动刷新
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true subscribes this fragment, so onEvent receives EquipmentRefreshBus posts.
        return true;
    }

    private void finishFailedLoad() {
        // Only a load-more moved the page forward, so only it is undone; for example, a failed
        // request for page 2 sets page back to 1, and the next pull asks for page 2 again.
        if (LoadMore) {
            page--;
        }
        refresh = false;
        LoadMore = false;
        // Passing false ends the animations as failed, whether the load was a refresh or a
        // load-more.
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.finishLoadMore(false);
    }
}
