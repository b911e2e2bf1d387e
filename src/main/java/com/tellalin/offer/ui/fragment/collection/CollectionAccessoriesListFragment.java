/*
 * Shows the user's collected accessory supply entries as a paged list with pull-to-refresh and
 * load-more. initData attaches an adapter over supplyDemandBeans and asks for page 0. Each refresh
 * or load-more gesture sets page and one of two mode flags before calling loadData. The reply
 * either replaces or extends the list, depending on that flag, and then clears both flags. A
 * missing network, a request error or a non-"000" reply code all end in finishFailedLoad. An
 * EquipmentRefreshBus event restarts the list through the layout's own refresh.
 */
package com.tellalin.offer.ui.fragment.collection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.base.BaseFragment;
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
import com.tellalin.offer.ui.activity.supply.AccessoriesDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我收藏的配件
 */
public class CollectionAccessoriesListFragment extends BaseFragment {

    @BindView(R.id.id_recycler_view_collection)
    RecyclerView mRecyclerViewCollection;
    @BindView(R.id.id_smart_refresh_layout_collection)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Built in setDemandRecyclerAdapter; the response handler changes supplyDemandBeans in place
     * and then calls notifyDataSetChanged, and the click handler reads from that same list by
     * position.
     */
    SupplyDemandRecyclerAdapter demandRecyclerAdapter;
    List<SupplyDemandBean> supplyDemandBeans = new ArrayList<>();
    /**
     * Mode of the request in flight: the reply replaces the list when refresh is set and appends
     * when LoadMore is set, and both are reset to false after every reply or failure.
     */
    boolean LoadMore = false;
    boolean refresh = false;

    /**
     * Zero-based page index sent with each request; for example, two load-mores ask for pages 1
     * and 2, and if page 2 fails it drops back to 1 so the next load-more asks for 2 again.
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
        mRecyclerViewCollection.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerViewCollection.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // The adapter is created before the first request, because the reply handler calls
        // notifyDataSetChanged on it.
        setDemandRecyclerAdapter();
        page = 0;
        // The flag is set before starting the request so that both the reply and the offline
        // path can see it.
        refresh = true;
        loadData();
    }

    /**
     * 设置适配器
     */
    private void setDemandRecyclerAdapter() {
        demandRecyclerAdapter = new SupplyDemandRecyclerAdapter(mActivity, supplyDemandBeans);
        mRecyclerViewCollection.setAdapter(demandRecyclerAdapter);
        demandRecyclerAdapter.setOnItemClickListener((view, position) -> {
            //点击跳详情
            Bundle bundle = new Bundle();
            // The clicked position indexes supplyDemandBeans, and its id is passed on as supplyId
            // with detailsType "0".
            bundle.putString("supplyId", supplyDemandBeans.get(position).getId());
            bundle.putString("detailsType", "0");
            UiManager.startActivity(mActivity, AccessoriesDetailsActivity.class, bundle);
        });
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; finishFailedLoad undoes this if the
                // load-more fails.
                page++;
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 0, and its reply replaces the whole list.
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
        // Pages hold 10 items each, filtered to supplyType "14".
        map.put("size", "10");
        map.put("supplyType", "14");
        LogUtils.i("配件" + map.toString());
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            // The toast is guarded so that an exception from it cannot skip finishFailedLoad,
            // which stops the spinner.
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            finishFailedLoad();
            return;
        }

        GetBuilder httpUtils = OkHttpUtils
                .get();
        // The Authorization header is only added when a token is present; without one the request
        // is sent with no such header.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            httpUtils.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        httpUtils.url(InterfaceUrl.getInterfaceUrl("/supply/collect/mine"))
                .params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception
                                                e, int id) {
                        LogUtils.i("配件" + e.toString());
                        finishFailedLoad();
                    }

                    @Override
                    public void onResponse(String
                                                   response, int id) {
                        SupplyDemandListBean supplyDemandListBean = JSON.parseObject(response, SupplyDemandListBean.class);
                        // Only code "000" counts as success; any other code takes the same failure
                        // path as a network error.
                        if ("000".equals(supplyDemandListBean.getCode())) {
                            List<SupplyDemandBean> content = supplyDemandListBean.getData().getContent();
                            //拿到列表数据
                            if (demandRecyclerAdapter == null) {
                                setDemandRecyclerAdapter();
                            }

                            // A refresh clears old rows before adding page 0; a load-more appends
                            // the new page after the existing rows.
                            if (refresh) {
                                supplyDemandBeans.clear();
                                supplyDemandBeans.addAll(content);
                                demandRecyclerAdapter.notifyDataSetChanged();
                            }
                            if (LoadMore) {
                                supplyDemandBeans.addAll(content);
                                demandRecyclerAdapter.notifyDataSetChanged();
                            }

                            refresh = false;
                            LoadMore = false;
                            // Both animations are finished, because the handler does not check
                            // which gesture started the request.
                            mSmartRefreshLayout.finishRefresh(true);
                            mSmartRefreshLayout.finishLoadMore(true);

                            // When the server marks this page as the last, further load-more is
                            // disabled.
                            if (supplyDemandListBean.getData().isLast()) {
                                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            finishFailedLoad();
                        }
                    }
                });
    }

    /**
     * Shared failure path: it rolls back the page only for a load-more, clears both flags and ends
     * both animations as failed.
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

    /**
     * update list
     *
     * @param bus 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EquipmentRefreshBus bus) {
        // autoRefresh goes through the layout's onRefresh listener, so the list reloads from page
        // 0.
        mSmartRefreshLayout.autoRefresh();
    }
}
