/*
 * Shows a paged, pull-to-refresh list of supply entries for one user, requested with supplyType
 * "14" and status "1", and opens a details screen when an entry is tapped. The refresh layout's
 * listener sets the page number and either the refresh or the LoadMore flag, then calls loadData
 * to issue a GET. The response callback reads those flags to either replace or append to the
 * shared list that the adapter displays. A failed request, or no network, ends both indicators
 * through finishFailedLoad.
 */
package com.tellalin.offer.ui.fragment.card;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.tellalin.offer.ui.activity.supply.AccessoriesDetailsActivity;
import com.tellalin.offer.view.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CardAccessoriesFragment extends BaseFragment {

    //绑定控件
    @BindView(R.id.id_recycler_view_card)
    RecyclerView mRecyclerViewCard;
    @BindView(R.id.id_smart_refresh_layout_card)
    SmartRefreshLayout mSmartRefreshLayoutCard;
    /**
     * Optional, and set only by the three-argument constructor; when it is null,
     * setViewPagerForScrollView does nothing.
     */
    ViewPagerForScrollView mViewPager;
    private SupplyDemandRecyclerAdapter demandRecyclerAdapter;
    List<SupplyDemandBean> supplyDemandBeanList = new ArrayList<>();
    /**
     * These flags tell onResponse which kind of request is in flight; if neither is set, the
     * received data is dropped, and both are cleared after every response or failure.
     */
    boolean LoadMore = false,refresh = false;
    /**
     * Zero-based page index sent as the "page" parameter; onRefresh resets it to 0 and onLoadMore
     * increments it before each request.
     */
    private int page = 0;
    private String userId;
    int position;

    /**
     * Leaves userId and mViewPager unset, so the request carries no set userId value and no view
     * pager registration happens.
     */
    public CardAccessoriesFragment() {
    }

    public CardAccessoriesFragment(String userId) {
        this.userId = userId;
    }
    public CardAccessoriesFragment(String userId , ViewPagerForScrollView mViewPager, int position) {
        this.userId = userId;
        this.mViewPager = mViewPager;
        this.position = position;
    }

    /**
     * Registers this fragment's view with the view pager under its position.
     */
    private void setViewPagerForScrollView(){
        if(mViewPager != null){
            mViewPager.setObjectForPosition(mView,position);
        }
    }


    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_card;
    }

    @Override
    protected void initView() {
        setViewPagerForScrollView();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewCard.addItemDecoration(new DividerItemDecoration(mActivity,DividerItemDecoration.VERTICAL));
        mRecyclerViewCard.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        // The first load is treated as a refresh, so its result replaces the list instead of being
        // appended.
        refresh = true;
        page = 0;
        loadData();
        // This runs right after loadData returns, and the request completes asynchronously, so the
        // adapter normally exists before onResponse; onResponse still creates it if it is null.
        setDemandRecyclerAdapter();
    }

    private void setDemandRecyclerAdapter(){
        demandRecyclerAdapter = new SupplyDemandRecyclerAdapter(mActivity, supplyDemandBeanList);
        mRecyclerViewCard.setAdapter(demandRecyclerAdapter);

        // Inside this lambda, position is the tapped item's index, which shadows the field of the
        // same name.
        demandRecyclerAdapter.setOnItemClickListener((view,position)->{
            // Rapid repeated taps are ignored, so only one details screen is started.
            if(NoDoubleClickUtils.isDoubleClick()){
                return;
            }
            Bundle bundle = new Bundle();
            // The id is turned into a string by concatenating it with "".
            bundle.putString("supplyId",""+supplyDemandBeanList.get(position).getId());
            bundle.putString("detailsType","0");
            UiManager.startActivity(mActivity, AccessoriesDetailsActivity.class,bundle);
        });
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("supplyType", "14");
        params.put("status","1");
        params.put("page", page + "");
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {//没有网络连接
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Without this call, the indicator that started the request would keep spinning and
            // the flag would stay set.
            finishFailedLoad();
            return;
        }

        GetBuilder gb = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            // The header is added only when a non-empty token is stored.
            gb.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        gb.url(InterfaceUrl.getInterfaceUrl("/supply/getList")).params(params);
        gb.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("采购列表" + e.toString());
                // Ending both indicators covers whichever one started the request. refresh and
                // LoadMore are cleared after an error as well.
                finishFailedLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("采购列表" + response);
                // The code reads getData() and its content without null checks, so the parsed
                // response must include them.
                SupplyDemandListBean supplyDemandListBean = JSON.parseObject(response, SupplyDemandListBean.class);
                List<SupplyDemandBean> l = supplyDemandListBean.getData().getContent();
                if(demandRecyclerAdapter == null){
                    setDemandRecyclerAdapter();
                }

                // Example: a refresh returning 10 entries replaces the list with those 10; a
                // following load-more for page 1 returning 10 more grows it to 20.
                if(refresh){
                    supplyDemandBeanList.clear();
                    supplyDemandBeanList.addAll(l);
                    demandRecyclerAdapter.notifyDataSetChanged();
                }

                if(LoadMore){
                    supplyDemandBeanList.addAll(l);
                    demandRecyclerAdapter.notifyDataSetChanged();
                }

                refresh = false;
                LoadMore = false;
                // Both indicators are finished with success, whichever one started the request.
                mSmartRefreshLayoutCard.finishRefresh(true);
                mSmartRefreshLayoutCard.finishLoadMore(true);

                // After the last page is reported, load-more stays disabled until onRefresh calls
                // resetNoMoreData.
                if(supplyDemandListBean.getData().isLast()){
                    mSmartRefreshLayoutCard.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayoutCard.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The flag is set before loadData() starts the request, and onResponse reads it to
                // choose appending.
                page++;
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables load-more after an earlier response marked the last page.
                mSmartRefreshLayoutCard.resetNoMoreData();
                page = 0;
                refresh = true;
                loadData();
            }
        });
    }

    /**
     * Shared by the no-network path and onError: it clears both flags and ends both indicators
     * with failure.
     */
    private void finishFailedLoad() {
        refresh = false;
        LoadMore = false;
        mSmartRefreshLayoutCard.finishRefresh(false);
        mSmartRefreshLayoutCard.finishLoadMore(false);
    }
}
