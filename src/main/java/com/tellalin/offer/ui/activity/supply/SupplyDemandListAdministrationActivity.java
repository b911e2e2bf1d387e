/*
 * Shows a paged, filterable list of supply and purchase entries from the /supply/getList endpoint,
 * ten per page, in a pull-to-refresh RecyclerView. Three popup windows (type, category, status)
 * and a search box set filter fields and then call autoRefresh, so the refresh listener reloads
 * from page 0 with those filters. loadData reads the shared page, refresh and LoadMore fields to
 * build the request. On success it either replaces or appends to supplyDemandBeanList, the list
 * the adapter was built on, and finishFailedLoad rolls that state back on any failure. Tapping a
 * row opens EquipmentDetailsActivity with that entry's id, and an EquipmentRefreshBus event
 * reloads the first page.
 */
package com.tellalin.offer.ui.activity.supply;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.tellalin.offer.adapter.supply.SupplyDemandAdministrationRecyclerAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.bus.EquipmentRefreshBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.supply.SupplyDemandBean;
import com.tellalin.offer.entity.supply.SupplyDemandListBean;
import com.tellalin.offer.view.ClearWriteEditText;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.view.popup.EquipmentClassifyPopupWindow;
import com.tellalin.offer.view.popup.SelectionStatePopupWindow;
import com.tellalin.offer.view.popup.SupplySeekPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the listener for all three popups and for the title bar's left button, whose onClick
 * closes the screen.
 */
public class SupplyDemandListAdministrationActivity extends MyBaseActivity implements SelectionStatePopupWindow.OnSelectionStatePopClickListener, EquipmentClassifyPopupWindow.OnEquipmentClassifyPopClickListener, SupplySeekPopupWindow.OnSupplySeekPopClickListener, View.OnClickListener {

    @BindView(R.id.id_et_search)
    ClearWriteEditText mEtSearch;
    @BindView(R.id.id_tv_search)
    TextView mTvSearch;
    @BindView(R.id.id_recycler_view_supply_seek_administration)
    RecyclerView mRecyclerViewSupplySeekAdministration;
    @BindView(R.id.id_smart_refresh_layout_supply_seek_administration)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.id_tv_select_type)
    TextView mTvSelectType;
    @BindView(R.id.id_iv_select_type)
    ImageView mIvSelectType;

    /**
     * Set by onLoadMore; onResponse appends the new page only while it is true, and it is cleared
     * after each success or failure.
     */
    boolean LoadMore = false;
    /**
     * Set before a first-page load; while it is true, onResponse replaces the whole list instead
     * of appending.
     */
    boolean refresh = false;
    /**
     * Built in setSupplyRecyclerAdapter over supplyDemandBeanList; list changes are pushed to it
     * with notifyDataSetChanged.
     */
    SupplyDemandAdministrationRecyclerAdapter supplyRecyclerAdapter;
    /**
     * The code changes this list only in place, with clear and addAll, and then notifies the
     * adapter it was passed to.
     */
    List<SupplyDemandBean> supplyDemandBeanList = new ArrayList();
    /**
     * Page index sent with each request, starting at 0. onRefresh resets it, onLoadMore increments
     * it, and finishFailedLoad steps it back when a load-more fails.
     */
    private int page = 0;
    private String areaId = "";
    private String keyWord = "";
    /**
     * Status filter: empty for all, or "1" or "0" as set by OnSelectionStatePopClickListener.
     */
    private String status = "";
    private String district = "";
    /**
     * Category id chosen in the classify popup, sent as the category parameter; starts empty.
     */
    private String mClassifyID = "";
    /**
     * Sent as supplyType; starts at "6", the same value the type popup assigns to its 全部 option.
     */
    private String isSupplySeek = "6";
    // 选择分类
    @BindView(R.id.id_tv_select_classify)
    TextView mTvSelectClassify;
    @BindView(R.id.id_tv_select_selection_state)
    TextView mTvSelectSelectionState;
    @BindView(R.id.id_iv_select_classify)
    ImageView mIvSelectClassify;
    @BindView(R.id.id_iv_select_selection_state)
    ImageView mIvSelectSelectionState;
    // 选择分类
    private EquipmentClassifyPopupWindow mClassifyPopupWindow;
    private SelectionStatePopupWindow selectionStatePopupWindow;
    private SupplySeekPopupWindow supplySeekPopupWindow;

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_seek_list_administration;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // 创建布局管理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 添加Android自带的分割线
        mRecyclerViewSupplySeekAdministration.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerViewSupplySeekAdministration.setLayoutManager(linearLayoutManager);
        // 选中状态
        mIvSelectType.setBackgroundResource(R.mipmap.icon_choice);
        // initListener dereferences these three popups, so it relies on them being created here.
        supplySeekPopupWindow = new SupplySeekPopupWindow(mActivity, mIvSelectType);
        // 选中状态
        mIvSelectClassify.setBackgroundResource(R.mipmap.icon_choice);
        mClassifyPopupWindow = new EquipmentClassifyPopupWindow(mActivity, mIvSelectClassify);
        // 选中状态
        mIvSelectSelectionState.setImageResource(R.mipmap.icon_choice);
        selectionStatePopupWindow = new SelectionStatePopupWindow(mActivity, mIvSelectSelectionState);

    }

    @Override
    protected void initTitle() {
        TitleBuilderView titleBuilderView = new TitleBuilderView(this);
        // The back arrow's listener is this activity, whose onClick finishes the screen.
        titleBuilderView.setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("设备管理")
                .setLeftTextOrImageListener(this);

    }

    @Override
    protected void initData() {
        // The adapter is created before the first request so onResponse has one to notify;
        // onResponse also creates it if it is still null.
        setSupplyRecyclerAdapter();
        page = 0;
        // Setting refresh makes the first response fill the list; with both flags false,
        // onResponse leaves the list unchanged.
        refresh =true;
        loadData();

    }

    /**
     * 采购供应 适配器
     */
    private void setSupplyRecyclerAdapter() {
        // 创建Adapter，并传入上下文
        supplyRecyclerAdapter = new SupplyDemandAdministrationRecyclerAdapter(mActivity, supplyDemandBeanList);
        // 设置Adapter
        mRecyclerViewSupplySeekAdministration.setAdapter(supplyRecyclerAdapter);
        supplyRecyclerAdapter.setOnItemClickListener(new SupplyDemandAdministrationRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType) {

                Bundle bundle = new Bundle();
                // The callback's second argument is used as the index into supplyDemandBeanList,
                // so the bundle carries the tapped entry's id; detailsType "2" is passed through
                // to EquipmentDetailsActivity.
                bundle.putString("supplyId",supplyDemandBeanList.get(viewType).getId());
                bundle.putString("detailsType","2");
                UiManager.startActivity(mActivity, EquipmentDetailsActivity.class,bundle);
            }
        });
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true lets onEvent receive EquipmentRefreshBus posts.
        return true;
    }

    @Override
    protected void initListener() {
        supplySeekPopupWindow.setSupplySeekPopClickListener(this);
        // 选择分类
        mClassifyPopupWindow.setEquipmentClassifyPopClickListener(this);
        // 选择状态
        selectionStatePopupWindow.setSelectionStatePopClickListener(this);
        // One listener handles both gestures; each one updates page and sets its flag before
        // loadData, which reads them.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //loadMore
                page++;
                // Example: on page 2 a pull-up sends page 3; if that fails, finishFailedLoad
                // returns page to 2 so the next pull-up asks for 3 again.
                LoadMore = true;
                loadData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // A pull-down, or autoRefresh from a filter, restarts at page 0 and replaces the
                // list.
                page = 0;
                refresh =true;
                loadData();
            }
        });

    }

    /**
     * Builds the query from the current filters and page. With no network it shows a toast, undoes
     * the load-more page step, clears the flags, finishes the indicators and sends nothing.
     */
    private void loadData() {
        // All seven parameters are always sent, with empty strings for unset filters; size fixes a
        // page at 10 entries.
        HashMap<String, String> map = new HashMap<>();
        map.put("category", mClassifyID);
        map.put("title", keyWord);
        map.put("size", "10");
        map.put("page", page+"");
        map.put("district", district);
        map.put("supplyType", isSupplySeek);
        map.put("status", status);
        LogUtils.i(map.toString());
        // The network check runs before any request is built. The toast is wrapped in try/catch so
        // a toast error cannot stop finishFailedLoad from resetting the flags and indicators.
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

        // The Authorization header is added only when a token is stored; otherwise the list is
        // requested without one.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/getList"))
                .params(map)
        ;
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

                LogUtils.i("采购列表" + e.toString());
                // A transport error takes the same rollback path as a rejected response code.
                finishFailedLoad();
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.i("采购列表" + response);
                // Only code "000" counts as success; any other code goes to finishFailedLoad.
                SupplyDemandListBean supplyDemandListBean = JSON.parseObject(response, SupplyDemandListBean.class);
                if ("000".equals(supplyDemandListBean.getCode())) {

                    List<SupplyDemandBean> list = supplyDemandListBean.getData().getContent();
                    // Guard in case the adapter is still null; it is normally created in initData.
                    if (supplyRecyclerAdapter == null) {
                        setSupplyRecyclerAdapter();
                    }

                    // refresh replaces the whole list and LoadMore appends to it; if neither flag
                    // is set, the received page is dropped but the indicators are still finished.
                    if (refresh ) {
                        supplyDemandBeanList.clear();
                        supplyDemandBeanList.addAll(list);
                        supplyRecyclerAdapter.notifyDataSetChanged();
                    }
                    if (LoadMore) {
                        supplyDemandBeanList.addAll(list);
                        supplyRecyclerAdapter.notifyDataSetChanged();
                    }

                    // Both flags are cleared before the indicators finish, so the next gesture
                    // starts from a clean state.
                    refresh = false;
                    LoadMore =false;
                    // Both indicators are finished, whichever gesture started the load.
                    mSmartRefreshLayout.finishRefresh(true);
                    mSmartRefreshLayout.finishLoadMore(true);
                    // When the server marks this page as the last, load-more switches to its
                    // no-more-data state, so further pull-ups stop requesting pages.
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
     * Handles the four bound ids. Each filter row toggles its popup, anchored to the tapped row,
     * and the search text starts a reload.
     */
    @OnClick({R.id.id_rl_select_selection_state, R.id.id_rl_select_type, R.id.id_rl_select_classify, R.id.id_tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_rl_select_selection_state:
                //选择状态
                if (selectionStatePopupWindow.isShowing()) {
                    selectionStatePopupWindow.dismiss();
                } else {
                    selectionStatePopupWindow.show(view, 0, 1);
                }
                break;
            case R.id.id_rl_select_type:
                //选择类型
                if (supplySeekPopupWindow.isShowing()) {
                    supplySeekPopupWindow.dismiss();
                } else {
                    supplySeekPopupWindow.show(view, 0, 1);
                }
                break;
            case R.id.id_rl_select_classify:
                //选择分类
                if (mClassifyPopupWindow.isShowing()) {
                    mClassifyPopupWindow.dismiss();
                } else {
                    mClassifyPopupWindow.show(view, 0, 1);
                }
                break;
            case R.id.id_tv_search:

                // Rapid repeat taps are ignored so one search does not start twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                keyWord = mEtSearch.getText().toString();
                // An empty field clears the keyword, so the title parameter is sent empty.
                if (TextUtils.isEmpty(keyWord)) {
                    keyWord = "";
                }
                page = 1;
                // The reload goes through autoRefresh, whose onRefresh callback sets page and
                // refresh and then calls loadData with the new keyword.
                mSmartRefreshLayout.autoRefresh();
                break;


            default:
                break;
        }
    }

    @Override
    public void OnSupplySeekPopClickListener(String name, String value) {
        LogUtils.e("选择状态" + name);
        mTvSelectType.setText(name);
        // Maps the chosen label to a supplyType code: 全部 to "6", 供应 to "2", 采购 to "4". Any other
        // label changes the shown text but keeps the previous code.
        if ("全部".equals(name)) {
            isSupplySeek = "6";
        } else if ("供应".equals(name)) {
            isSupplySeek = "2";
        } else if ("采购".equals(name)) {
            isSupplySeek = "4";
        }
        supplySeekPopupWindow.dismiss();
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void OnEquipmentClassifyPopClickListener(String classifyID, String name) {
        LogUtils.e("选择分类" + name);
        mTvSelectClassify.setText(name);
        mClassifyID = classifyID;

        page = 1;
        mSmartRefreshLayout.autoRefresh();
        mClassifyPopupWindow.dismiss();

    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void OnSelectionStatePopClickListener(String name, String value) {
        mTvSelectSelectionState.setText(name);
        // 全部 clears the status filter to an empty string, 启用 sends "1" and 屏蔽 sends "0"; other
        // labels leave status unchanged.
        if ("全部".equals(name)) {
            status = "";
        } else if ("启用".equals(name)) {
            status = "1";
        } else if ("屏蔽".equals(name)) {
            status = "0";
        }
        selectionStatePopupWindow.dismiss();
        mSmartRefreshLayout.autoRefresh();
    }

    // 设备变动后重新加载列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EquipmentRefreshBus event) {
        // Reloads the first page by calling loadData directly instead of going through
        // autoRefresh.
        page = 0;
        refresh = true;
        loadData();
    }

    /**
     * Shared failure path for no network, transport errors and non-"000" codes. Undoing page++
     * keeps page on the last page actually loaded, and passing false marks both indicators as
     * failed.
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
