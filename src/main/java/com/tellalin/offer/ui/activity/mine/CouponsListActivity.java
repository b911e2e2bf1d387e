/*
 * Lists the user's coupons in two tabs, unused and used/expired, fetching them ten at a time from
 * the server with pull-to-refresh and load-more. The selected tab sets useStatus. A refresh resets
 * page to 0 and sets refresh, so the response replaces couponsBeanArrayList. A load-more advances
 * page and sets LoadMore, so the response is appended. loadData builds the request from these
 * shared fields; its callbacks and finishFailedLoad clear both flags and end the refresh layout's
 * animations. Tapping an unused coupon opens the member screen.
 */
package com.tellalin.offer.ui.activity.mine;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.radish.framelibrary.base.BaseApplication;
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
import com.tellalin.offer.adapter.mine.CouponsRecyclerAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.mine.CouponsBean;
import com.tellalin.offer.entity.mine.CouponsListBean;
import com.tellalin.offer.ui.activity.member.OpenMemberActivity;
import com.tellalin.offer.utlis.StatusBarUtil;
import com.tellalin.offer.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CouponsListActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_tab_coupon)
    TabLayout mTabCoupon;
    @BindView(R.id.id_recycler_view_coupon)
    RecyclerView mRecyclerViewCoupon;
    @BindView(R.id.id_smart_refresh_layout_coupon)
    SmartRefreshLayout mSmartRefreshLayoutCoupon;
    List<String> mTitleDatas = new ArrayList<>();
    /**
     * Holds the two tabs built in setTabLayoutView, in the same order as mTitleDatas.
     */
    private ArrayList<TabLayout.Tab> mTabList;

    @Override
    protected int initLayout() {

        // Besides returning the layout id, this makes the status bar translucent on KitKat and
        // newer and asks StatusBarUtil for dark status-bar text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.setMIUIStatusBarTextMode(this, true);
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewCoupon.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back_return)
                .setMiddleTitleText("我的优惠券")
                .setLeftTextOrImageListener(this);
        setTabLayoutView();
    }
    /**
     * Builds the two tabs from mTitleDatas and selects the first. Tab order matters because
     * onTabSelected maps a tab to useStatus by comparing its text with mTitleDatas by index.
     */
    private void setTabLayoutView(){
        mTitleDatas = new ArrayList<>();
        mTitleDatas.clear();
        mTitleDatas.add("未使用");
        mTitleDatas.add("已使用(已过期)");
        mTabList = new ArrayList<>();
        mTabCoupon.setTabMode(TabLayout.MODE_AUTO);
        mTabList = new ArrayList<>();
        mTabList.add(mTabCoupon.newTab().setText(mTitleDatas.get(0)));
        mTabList.add(mTabCoupon.newTab().setText(mTitleDatas.get(1)));
        mTabCoupon.addTab(mTabList.get(0));
        mTabCoupon.addTab(mTabList.get(1));
        mTabCoupon.selectTab(mTabList.get(0));
        // Set directly so that the first loadData asks for unused coupons even without a
        // tab-selected callback.
        useStatus = "0";
    }
    @Override
    protected void initData() {
        setCouponsRecyclerAdapter();
        page = 0;
        // The flag is set before the request so both the response callback and the no-network
        // path see it. It makes that response replace the list rather than append to it.
        refresh = true;
        loadData();
    }

    CouponsRecyclerAdapter couponsRecyclerAdapter;

    /**
     * loadData edits couponsBeanArrayList, the list passed in here, and then calls
     * notifyDataSetChanged on this adapter so the change is shown.
     */
    private void setCouponsRecyclerAdapter() {
        couponsRecyclerAdapter = new CouponsRecyclerAdapter(mActivity, couponsBeanArrayList);
        mRecyclerViewCoupon.setAdapter(couponsRecyclerAdapter);
        couponsRecyclerAdapter.setOnItemClickListener((view, position) -> {
            // A coupon whose own useStatus is 0 opens the member-opening screen; any other status
            // only shows a toast saying the coupon is no longer valid.
            if (couponsBeanArrayList.get(position).getUseStatus()==0){
                UiManager.startActivity(mActivity, OpenMemberActivity.class);
            } else {
                ToastUtil.showShort("优惠券已失效");
            }

        });
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayoutCoupon.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is advanced before the request so that loadData sends the next index, and
                // finishFailedLoad steps it back if the request fails. Example: after page 0,
                // load-more asks for page 1; on failure page returns to 0, and the next pull asks
                // for 1 again.
                page++;
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state that a last page sets, so load-more works again
                // once the list restarts at page 0.
                mSmartRefreshLayoutCoupon.resetNoMoreData();
                page = 0;
                refresh = true;
                loadData();
            }
        });
        mTabCoupon.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The first title gives "0" and the second gives "1". autoRefresh below goes
                // through onRefresh, so the new status is fetched from page 0 and replaces the
                // list.
                String text = tab.getText().toString();
                if (mTitleDatas.get(0).equals(text)) {
                    useStatus = "0";
                } else if (mTitleDatas.get(1).equals(text)) {
                    useStatus = "1";
                } else if (mTitleDatas.get(2).equals(text)) {
                    useStatus = "2";
                }
                //页面重新加载，更新数据
                mSmartRefreshLayoutCoupon.autoRefresh();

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
     * Zero-based page index, sent as the "page" parameter.
     */
    private int page = 0;
    List<CouponsBean> couponsBeanArrayList = new ArrayList<>();
    /**
     * These flags tell onResponse whether to append or replace. Both are reset after each response
     * or failure, so each flag covers only the request it was set for.
     */
    boolean LoadMore = false;
    boolean refresh = false;

    private void loadData() {
        final Map<String, String> params = new HashMap<>();
        // The page size is fixed at 10. The server's isLast flag, not the number of items
        // returned, decides when load-more stops.
        params.put("size", "10");
        params.put("page", page + "");
        params.put("useStatus", useStatus);

        LogUtils.i(params.toString());

        // With no network a toast is shown, the pending refresh or load-more is finished, and no
        // request is made.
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
        // The Authorization header is added only when a token is present; otherwise the request
        // goes out without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        // The callbacks run after loadData has returned, so refresh and LoadMore must stay set
        // until one of the callbacks clears them.
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/mine/getMyCouponList")).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("优惠券" + e.toString());
                //失败
                // Both are finished because only one of refresh or load-more is running at a time.
                // This clears whichever one it is.
                finishFailedLoad();

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("优惠券" + response);
                CouponsListBean rechargeAndConsumptionRecordBean = JSON.parseObject(response, CouponsListBean.class);
                ArrayList<CouponsBean> content = rechargeAndConsumptionRecordBean.getData().getContent();
                // Creates the adapter if none exists yet, so the notify calls below have a target.
                if (couponsRecyclerAdapter == null) {
                    setCouponsRecyclerAdapter();
                }
                // A refresh replaces the list with this page and a load-more appends it. If
                // neither flag is set, the list stays unchanged but the layout is still finished
                // below.
                if (refresh) {
                    couponsBeanArrayList.clear();
                    couponsBeanArrayList.addAll(content);
                    couponsRecyclerAdapter.notifyDataSetChanged();
                }
                if (LoadMore) {
                    couponsBeanArrayList.addAll(content);
                    couponsRecyclerAdapter.notifyDataSetChanged();
                }
                refresh = false;
                LoadMore = false;
                // Both animations are ended because only one of them is running. isLast then
                // switches off further load-more until onRefresh resets it.
                mSmartRefreshLayoutCoupon.finishRefresh(true);
                mSmartRefreshLayoutCoupon.finishLoadMore(true);
                if (rechargeAndConsumptionRecordBean.getData().isLast()) {
                    mSmartRefreshLayoutCoupon.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Holds "0" or "1" from the selected tab and is sent as the useStatus parameter on every
     * request.
     */
    String useStatus;

    @Override
    public void onClick(View v) {
        // Only the title bar's back image closes the screen.
        if (v.getId() == R.id.title_left_imageview)
            finish();
    }

    /**
     * Ends a refresh or load-more that produced no data and reports the failure to the layout.
     * Page is stepped back only when LoadMore was set, so a refresh stays at page 0.
     */
    private void finishFailedLoad() {
        if (LoadMore) {
            page--;
        }
        refresh = false;
        LoadMore = false;
        mSmartRefreshLayoutCoupon.finishRefresh(false);
        mSmartRefreshLayoutCoupon.finishLoadMore(false);
    }
}
