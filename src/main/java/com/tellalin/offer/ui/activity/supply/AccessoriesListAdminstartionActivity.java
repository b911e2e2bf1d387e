/*
 * Shows a pull-to-refresh, paged list of accessory supply entries, either as a public list with
 * search and banner or as a management list filtered by enabled state. The boolean extra "isList"
 * picks the mode and sets which filter row, title and detail type are used. Search text, the area
 * popup and the state popup all write into shared filter fields and then call autoRefresh. That
 * leads to onRefresh and loadData, which sends one GET per page. The flags refresh and LoadMore
 * tell the response handler whether to replace the list or append to it, and both are cleared
 * after every response or failure.
 */
package com.tellalin.offer.ui.activity.supply;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.banner.BannerView;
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
import com.tellalin.arealibrary.view.AreaLinkageMenuPoup;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.supply.SupplyDemandRecyclerAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.bus.AccessoryRefreshBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.advertisement.AdvertisementBean;
import com.tellalin.offer.entity.classification.AllClassificationContentBean;
import com.tellalin.offer.entity.supply.SupplyDemandBean;
import com.tellalin.offer.entity.supply.SupplyDemandListBean;
import com.tellalin.offer.utlis.SetAdvertisementViewUtil;
import com.tellalin.offer.view.ClearWriteEditText;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.view.WrapContentLinearLayoutManager;
import com.tellalin.offer.view.popup.SelectionStatePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as click listener for the title bar, the area menu popup and the state popup, so the
 * callbacks further down are reached from those views.
 */
public class AccessoriesListAdminstartionActivity extends MyBaseActivity implements View.OnClickListener, AreaLinkageMenuPoup.OnAreaLinkageMenuClickListener, SelectionStatePopupWindow.OnSelectionStatePopClickListener {
    /**
     * True for the public list, false for the management view; it also decides whether loaded
     * beans are flagged as admin.
     */
    boolean isList;
    SupplyDemandRecyclerAdapter supplyDemandRecyclerAdapter;
    @BindView(R.id.id_recycler_view_accessories)
    RecyclerView mRecyclerViewAccessories;
    @BindView(R.id.id_smart_refresh_layout_demand_supply)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.id_et_search)
    ClearWriteEditText mEtSearch;
    @BindView(R.id.id_wholesearch)
    LinearLayout mWholesearch;
    /**
     * The adapter is built over this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<SupplyDemandBean> supplyDemandBeans = new ArrayList<>();
    @BindView(R.id.id_tv_select_selection_state)
    TextView mTvSelectSelectionState;
    @BindView(R.id.id_iv_select_selection_state)
    ImageView mIvSelectSelectionState;
    @BindView(R.id.id_iv_advertisement)
    BannerView bannerView;
    private String mClassifyID = "";
    private List<AllClassificationContentBean> oneLevelClassificationList = new ArrayList<>();
    private String keyWord = "";
    private TitleBuilderView mTitleView;
    private List<AdvertisementBean> content;
    private ArrayList<String> imageList;
    /**
     * Zero-based page index sent with a page size of 10: page 0 asks for items 1–10 and page 1 for
     * items 11–20.
     */
    private int page = 0;
    /**
     * Status filter sent to the server: "1" in list mode and empty in management mode until a
     * state is chosen.
     */
    private String status = "1";
    /**
     * Set by onLoadMore so the next successful response appends; cleared again in both the success
     * and the failure paths.
     */
    private boolean LoadMore = false;
    /**
     * Set before a first-page load so the next successful response replaces the list contents.
     */
    private boolean refresh = false;
    @BindView(R.id.id_tv_select_area)
    TextView mAreaNameTv;
    @BindView(R.id.id_iv_select_area)
    ImageView mAreaIv;

    private SelectionStatePopupWindow selectionStatePopupWindow;
    private AreaLinkageMenuPoup mAreaPopupWindow;
    /**
     * Area filter; empty sends no area restriction.
     */
    private String district = "";
    @BindView(R.id.id_rl_select_selection_state)
    RelativeLayout mRlSelectSelectionState;

    @Override
    protected void initBundle() {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_accessories_list_adminstartion;
    }

    @Override
    protected void initView() {
        // A missing extra counts as list mode.
        isList = getIntent().getBooleanExtra("isList",true);
        if (isList) {
            mRlSelectSelectionState.setVisibility(View.GONE);
            mWholesearch.setVisibility(View.VISIBLE);
            bannerView.setVisibility(View.VISIBLE);
            status = "1";
        } else {
            mRlSelectSelectionState.setVisibility(View.VISIBLE);
            mWholesearch.setVisibility(View.GONE);
            bannerView.setVisibility(View.GONE);
            status = "";
        }
        // 设置布局管理器
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewAccessories.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerViewAccessories.setLayoutManager(layoutManager);

        // 选择状态
        mIvSelectSelectionState.setImageResource(R.mipmap.icon_choice);
        selectionStatePopupWindow = new SelectionStatePopupWindow(mActivity, mIvSelectSelectionState);

        mAreaIv.setBackgroundResource(R.mipmap.icon_choice);
        //加载地区
        mAreaPopupWindow = new AreaLinkageMenuPoup(mActivity, mAreaIv);

    }

    @Override
    protected void initTitle() {
        if (isList)
            mTitleView = new TitleBuilderView(mActivity)
                    .setLeftImageRes(R.mipmap.icon_back)
                    .setMiddleTitleText("配件辅料")
                    .setRightText("发布")
                    .setLeftTextOrImageListener(this)
                    .setRightTextListener(this);
        else
            mTitleView = new TitleBuilderView(mActivity)
                    .setLeftImageRes(R.mipmap.icon_back)
                    .setMiddleTitleText("配件辅料管理")
                    .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        setSupplyRecyclerAdapter();
        page = 0;
        keyWord = mEtSearch.getText().toString().trim();
        refresh = true;
        // Loads the banner advertisements for the same "14" supply type that loadData requests.
        new SetAdvertisementViewUtil(mActivity, bannerView, 5, 2).loadSupplyDemandAdvertisement("14", Integer.MAX_VALUE + "");
        mClassifyID = "";
        page = 0;
        refresh = true;
        loadData();
    }

    /**
     * Builds the adapter over supplyDemandBeans and opens the detail screen for the tapped
     * position; loadData also calls it if the adapter is still null when a response arrives.
     */
    private void setSupplyRecyclerAdapter() {
        supplyDemandRecyclerAdapter = new SupplyDemandRecyclerAdapter(mActivity, supplyDemandBeans);
        mRecyclerViewAccessories.setAdapter(supplyDemandRecyclerAdapter);
        supplyDemandRecyclerAdapter.setOnItemClickListener(new SupplyDemandRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("supplyId", supplyDemandBeans.get(position).getId() + "");
                // The detail screen gets "0" in list mode and "2" in management mode.
                if (isList)
                    bundle.putString("detailsType", "0");
                else
                    bundle.putString("detailsType", "2");
                UiManager.startActivity(mActivity, AccessoriesDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initListener() {
        selectionStatePopupWindow.setSelectionStatePopClickListener(this);
        mAreaPopupWindow.setOnAreaPopClickListener(this);
        //绑定刷新事件监听器
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances to the next page before the request; finishFailedLoad steps it back if
                // that request fails.
                page++;
                keyWord = mEtSearch.getText().toString().trim();
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 0 with the current search text and reloads the
                // banner.
                page = 0;
                keyWord = mEtSearch.getText().toString().trim();
                refresh = true;
                new SetAdvertisementViewUtil(mActivity, bannerView, 5, 2).loadSupplyDemandAdvertisement("14", Integer.MAX_VALUE + "");
                loadData();
            }
        });
    }

    /**
     * Handles the three views bound to onViewClicked; the state and area rows toggle their popup,
     * so a second tap closes it.
     */
    @OnClick({R.id.id_rl_select_selection_state, R.id.id_tv_search, R.id.id_tv_select_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_rl_select_selection_state:
                if (!selectionStatePopupWindow.isShowing()) {
                    selectionStatePopupWindow.show(view, 0, 1);
                } else {
                    selectionStatePopupWindow.dismiss();
                }
                break;
            case R.id.id_tv_search:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                keyWord = mEtSearch.getText().toString().trim();

                // An empty search shows a toast and sends no request, so the list keeps its
                // current filter.
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtil.showShort(mActivity, "请输入您要搜索的内容！");
                    return;
                }
                if (TextUtils.isEmpty(keyWord)) {
                    keyWord = "";
                }
                // Instead of loading directly, this starts the refresh animation, and onRefresh
                // then reads the keyword again and loads page 0.
                mSmartRefreshLayout.autoRefresh();
                break;
            case R.id.id_tv_select_area:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if(!mAreaPopupWindow.isShowing()) {
                    mAreaPopupWindow.show(view, 0, 1);
                }
                else {
                    mAreaPopupWindow.dismiss();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_imageview:
                AccessoriesListAdminstartionActivity.this.finish();
                break;
            default:
                break;
        }
    }



    /**
     * Sends one page request with every current filter. Example: after choosing the enabled state,
     * searching "abc" and scrolling once, it sends title=abc, status=1, page=1, size=10.
     */
    private void loadData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("category", mClassifyID);
        params.put("title", keyWord);
        params.put("district",district);
        params.put("size", "10");
        params.put("page", page + "");
        params.put("supplyType", "14");
        params.put("status", status);
        //判断网没网
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            finishFailedLoad();
            return;
        }
        GetBuilder getBuilder = OkHttpUtils
                .get();
        // The token goes into the Authorization header only when one is stored; otherwise the
        // request is sent without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder
                .url(InterfaceUrl.getInterfaceUrl("/supply/getList"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("采购列表" + e.toString());
                        finishFailedLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("采购列表" + response);
                        // The response body is parsed into SupplyDemandListBean, and its data
                        // holds both the page content and the isLast flag.
                        SupplyDemandListBean supplyDemandListBean = JSON.parseObject(response, SupplyDemandListBean.class);
                        List<SupplyDemandBean> content = supplyDemandListBean.getData().getContent();


                        List<SupplyDemandBean> demandBeans = new ArrayList<>();
                        // 管理页面的数据标记为管理模式
                        for (SupplyDemandBean s : content) {
                            if(isList)
                                s.setAdmin(false);
                            else
                                s.setAdmin(true);
                            demandBeans.add(s);
                        }
                        if (supplyDemandRecyclerAdapter == null) {
                            setSupplyRecyclerAdapter();
                        }
                        // The list is replaced only when refresh is set and appended to only when
                        // LoadMore is set; if neither is set, the response leaves the list as it
                        // was.
                        if (refresh) {
                            supplyDemandBeans.clear();
                            supplyDemandBeans.addAll(demandBeans);
                            supplyDemandRecyclerAdapter.notifyDataSetChanged();
                        }
                        if (LoadMore) {
                            supplyDemandBeans.addAll(demandBeans);
                            supplyDemandRecyclerAdapter.notifyDataSetChanged();
                        }
                        // Both flags are cleared after each response, so a late response cannot be
                        // applied twice.
                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayout.finishRefresh(true);
                        mSmartRefreshLayout.finishLoadMore(true);
                        // When the server reports the last page, further load-more pulls are
                        // disabled until the next refresh.
                        if (supplyDemandListBean.getData().isLast()) {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });

    }

    /**
     * 刷新页面消息
     *
     * @param accessoryRefreshBus
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(AccessoryRefreshBus accessoryRefreshBus) {
        // Any AccessoryRefreshBus post reloads the list from page 0, and because the mode is
        // POSTING it runs on the thread that posted the event.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * 选择的状态
     * @param selectionState
     */
    @Override
    public void OnSelectionStatePopClickListener(String selectionState,String id) {
        mTvSelectSelectionState.setText(selectionState);
        // Maps the chosen label to the status filter: "全部" (all) to empty, "启用" to "1", "屏蔽" to
        // "0". Any other label leaves status unchanged.
        if("全部".equals(selectionState)) {
            status = "";
        }
        else if("启用".equals(selectionState)){
            status = "1";
        }
        else if("屏蔽".equals(selectionState)) {
            status = "0";
        }
        selectionStatePopupWindow.dismiss();
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void OnLinkageMenuClickListener(String area, String AreaID) {
        mAreaNameTv.setText(AreaID);
        district = AreaID;
        // Choosing "全国" clears the area filter so results are not limited to one area, while the
        // label still shows the chosen name.
        if("全国".equals(AreaID)) {
            district = "";
        }
        mSmartRefreshLayout.autoRefresh();
        mAreaPopupWindow.dismiss();
    }

    /**
     * Shared failure path for the offline case and for request errors; it stops both spinners and
     * marks them as failed.
     */
    private void finishFailedLoad() {
        if (LoadMore) {
            // Undoes the increment from onLoadMore. Example: if the load of page 2 fails, page
            // goes back to 1 and the next pull asks for page 2 again.
            page--;
        }
        refresh = false;
        LoadMore = false;
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.finishLoadMore(false);
    }
}
