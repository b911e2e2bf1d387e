/*
 * Shows a paged list of accessory supply and purchase posts, with type, area and category filters,
 * a keyword search, an advertisement banner and a notice strip. initView reads the isList extra to
 * choose list or management mode and builds the three filter popups, and initTitle and
 * initListener depend on that, so initView must run first. Filter picks, searches, event-bus posts
 * and pull-to-refresh all go through the refresh layout. Its callbacks set page, keyWord and the
 * refresh or LoadMore flag, then call loadData. loadData sends one GET and either replaces or
 * extends supplyDemandBeans, the list the adapter shows.
 */
package com.tellalin.offer.ui.activity.supply;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.radish.framelibrary.widget.MyScrollView;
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
import com.tellalin.offer.entity.supply.SupplyDemandBean;
import com.tellalin.offer.entity.supply.SupplyDemandListBean;
import com.tellalin.offer.utlis.CheckLoginDialog;
import com.tellalin.offer.utlis.NoticeUtil;
import com.tellalin.offer.utlis.SetAdvertisementViewUtil;
import com.tellalin.offer.view.AutoPollRecyclerView;
import com.tellalin.offer.view.ClearWriteEditText;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.view.WrapContentLinearLayoutManager;
import com.tellalin.offer.view.popup.AccessoriesClassifyPopupWindow;
import com.tellalin.offer.view.popup.AccessoriesTypePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 配件辅料列表
 */
public class AccessoriesListActivity extends MyBaseActivity implements AreaLinkageMenuPoup.OnAreaLinkageMenuClickListener, AccessoriesClassifyPopupWindow.OnAccessoriesClassifyPopClickListener, View.OnClickListener, AccessoriesTypePopupWindow.OnAccessoriesPopClickListener {


    @BindView(R.id.id_tv_select_type)
    TextView mTvSelectType;
    @BindView(R.id.id_iv_select_type)
    ImageView mIvSelectType;
    @BindView(R.id.id_tv_select_area)
    TextView mAreaNameTv;
    @BindView(R.id.id_iv_select_area)
    ImageView mAreaIv;
    @BindView(R.id.id_tv_select_classify)
    TextView mClassifyNameTv;
    @BindView(R.id.id_iv_select_classify)
    ImageView mClassifyIv;
    @BindView(R.id.id_et_search)
    ClearWriteEditText mEtSearch;
    @BindView(R.id.id_iv_advertisement)
    BannerView bannerView;
    @BindView(R.id.id_recycler_view_accessories)
    RecyclerView mRecyclerViewAccessories;
    @BindView(R.id.id_smart_refresh_layout_demand_supply)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.id_wholesearch)
    LinearLayout mWholesearch;
    @BindView(R.id.id_ll_old_express_news)
    LinearLayout mLlOldExpressNews;
    @BindView(R.id.id_tv_old_express_news)
    AutoPollRecyclerView mRecyclerViewOldExpressNews;
    @BindView(R.id.id_scroll_view)
    MyScrollView myScrollView;

    private TitleBuilderView mTitleView;
    private String mClassifyID = "";
    private String keyWord = "";
    /**
     * Zero-based page index sent as "page". It is reset to 0 on refresh, incremented before a
     * load-more, and stepped back by finishFailedLoad when that load-more fails. For example, at
     * page 2 a load-more sends 3, and a failure returns it to 2.
     */
    private int page = 0;
    /**
     * Sent as the "status" parameter: "1" in list mode and empty in management mode, as set in
     * initView.
     */
    private String status = "1";
    /**
     * LoadMore and refresh tell onResponse whether to append to the list or replace it. Both are
     * cleared after every response or failure, so each flag covers one request.
     */
    private boolean LoadMore = false;
    private boolean refresh = false;
    /**
     * Empty means no area filter; picking "全国" in the area popup also maps back to empty.
     */
    private String district = "";
    /**
     * Filter value from the type popup. It starts as "16", which is the same value the "全部" choice
     * sets.
     */
    private String supplyType = "";
    boolean isList;

    private List<AdvertisementBean> content;
    private ArrayList<String> imageList;
    private AccessoriesTypePopupWindow equipmentTypePopupWindow;
    private AreaLinkageMenuPoup mAreaPopupWindow;
    AccessoriesClassifyPopupWindow accessoriesClassifyPopupWindow;

    /**
     * Backing list shared with the adapter. It is changed in place, so the adapter sees new rows
     * once notifyDataSetChanged is called.
     */
    List<SupplyDemandBean> supplyDemandBeans = new ArrayList<>();
    SupplyDemandRecyclerAdapter supplyDemandRecyclerAdapter;


    @Override
    protected int initLayout() {
        return R.layout.activity_accessories_list;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // Defaults to true when the extra is absent. Management mode hides the search bar and
        // banner and sends an empty status.
        isList = getIntent().getBooleanExtra("isList", true);
        if (isList) {
            mWholesearch.setVisibility(View.VISIBLE);
            bannerView.setVisibility(View.VISIBLE);
            status = "1";
        } else {
            mWholesearch.setVisibility(View.GONE);
            bannerView.setVisibility(View.GONE);
            status = "";
        }

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mActivity);
        // DividerItemDecoration.VERTICAL has the same int value as the layout manager's vertical
        // orientation, so the list scrolls vertically.
        linearLayoutManager.setOrientation(DividerItemDecoration.VERTICAL);
        mRecyclerViewAccessories.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerViewAccessories.setLayoutManager(linearLayoutManager);

        //设置类型
        mTvSelectType.setText("选择类型");
        // Set together with the "选择类型" label, so the first load uses the same type value as the
        // "全部" choice.
        supplyType = "16";
        mIvSelectType.setBackgroundResource(R.mipmap.icon_choice);
        equipmentTypePopupWindow = new AccessoriesTypePopupWindow(mActivity, mIvSelectType);


        //设置地区
        mAreaIv.setBackgroundResource(R.mipmap.icon_choice);
        mAreaPopupWindow = new AreaLinkageMenuPoup(mActivity, mAreaIv);


        mClassifyIv.setBackgroundResource(R.mipmap.icon_choice);
        accessoriesClassifyPopupWindow = new AccessoriesClassifyPopupWindow(mActivity, mClassifyIv);


    }

    @Override
    protected void initTitle() {
        if (isList) {
            mTitleView = new TitleBuilderView(mActivity)
                    .setLeftImageRes(R.mipmap.icon_back)
                    .setMiddleTitleText("配件辅料")
                    .setRightText("免费发布")
                    .setRightImageRes1(R.mipmap.icon_release_supply)
                    .setRightImage1Listener(this)
                    .setLeftTextOrImageListener(this)
                    .setRightTextListener(this);

        } else {
            mTitleView = new TitleBuilderView(mActivity)
                    .setLeftImageRes(R.mipmap.icon_back)
                    .setMiddleTitleText("配件辅料管理")
                    .setRightImageRes1(R.mipmap.icon_release_supply)
                    .setRightImage1Listener(this)
                    .setLeftTextOrImageListener(this);
        }

    }

    @Override
    protected void initData() {
        // The adapter is attached before the first request. onResponse can then fill
        // supplyDemandBeans directly, and it recreates the adapter only if the field is null.
        setSupplyRecyclerAdapter();
        page = 0;
        keyWord = mEtSearch.getText().toString().trim();
        refresh = true;

        //加载供求广告
        new SetAdvertisementViewUtil(mActivity, bannerView, 5, 2).loadSupplyDemandAdvertisement("14", Integer.MAX_VALUE + "");
        //加载通知公告
        setNoticeList();
        // Clears the category, sets page 0 and sets refresh, so the first response replaces the
        // list instead of appending to it.
        mClassifyID = "";
        page = 0;
        refresh = true;
        loadData();

    }

    private void setNoticeList() {
        NoticeUtil.setNoticeView(mLlOldExpressNews, mRecyclerViewOldExpressNews, mActivity, "14");
    }

    private void setSupplyRecyclerAdapter() {
        supplyDemandRecyclerAdapter = new SupplyDemandRecyclerAdapter(mActivity,
                supplyDemandBeans);
        mRecyclerViewAccessories.setAdapter(supplyDemandRecyclerAdapter);
        // The row click guards against double taps and opens the details screen. It passes the
        // post id and detailsType "0" in list mode or "2" in management mode.
        supplyDemandRecyclerAdapter.setOnItemClickListener((v, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            Bundle bundle = new Bundle();
            // The position indexes supplyDemandBeans, the same list the adapter was built on.
            bundle.putString("supplyId", supplyDemandBeans.get(position).getId() + "");
            if (isList) {
                bundle.putString("detailsType", "0");
            } else {
                bundle.putString("detailsType", "2");
            }
            UiManager.startActivity(mActivity, AccessoriesDetailsActivity.class, bundle);
        });

    }

    @Override
    protected void initListener() {
        mAreaPopupWindow.setOnAreaPopClickListener(this);
        equipmentTypePopupWindow.setAccessoriesPopClickListener(this);
        accessoriesClassifyPopupWindow.setAccessoriesClassifyPopClickListener(this);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page moves forward before the request; finishFailedLoad moves it back if the
                // request fails.
                page++;
                keyWord = mEtSearch.getText().toString().trim();
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 0 and also reloads the banner. Every autoRefresh call
                // in this class reaches this path.
                page = 0;
                keyWord = mEtSearch.getText().toString().trim();
                refresh = true;
                //加载供求广告
                new SetAdvertisementViewUtil(mActivity, bannerView, 5, 2).loadSupplyDemandAdvertisement("14", Integer.MAX_VALUE + "");
                loadData();
            }
        });

    }

    /**
     * Builds the query from the current filter state and sends one GET. Every value is a string,
     * and unset filters are sent as empty strings. For the first load in list mode the query is
     * category "", title = search text, district "", size "10", page "0", supplyType "16", status
     * "1".
     */
    private void loadData() {
        String url = "/supply/getList";

        HashMap<String, String> map = new HashMap<>();
        map.put("category", mClassifyID);
        map.put("title", keyWord);
        map.put("district", district);
        map.put("size", "10");
        map.put("page", page + "");
        map.put("supplyType", supplyType);
        map.put("status", status);

        LogUtils.i(map.toString());
        // With no network this shows a toast, resets the flags and the page, and returns. The
        // request is never sent.
        if (!NetUtils.isNetAvailable(BaseApplication
                .getInstance())) {
            // An exception thrown by the toast is printed and ignored, so finishFailedLoad still
            // runs and the refresh indicators stop.
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            finishFailedLoad();
            return;
        }

        GetBuilder getBuilder = OkHttpUtils.get();
        // The Authorization header is added only when an access token exists; its value is
        // "bearer" joined directly to the token.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {

            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }

        getBuilder.url(InterfaceUrl.getInterfaceUrl(url))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("采购列表" + e.toString());
                        // Same cleanup as the no-network path: the page step is undone and both
                        // indicators report failure.
                        finishFailedLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("采购列表" + response);
                        // fastjson maps the response body to SupplyDemandListBean, and the rows
                        // come from data.content.
                        SupplyDemandListBean supplyDemandListBean = JSON.parseObject(response, SupplyDemandListBean.class);
                        List<SupplyDemandBean> list = supplyDemandListBean.getData().getContent();
                        if (null == supplyDemandRecyclerAdapter) {
                            setSupplyRecyclerAdapter();
                        }
                        // A refresh replaces the rows and a load-more appends them. If neither
                        // flag is set, the response leaves the list unchanged.
                        if (refresh) {
                            supplyDemandBeans.clear();
                            supplyDemandBeans.addAll(list);
                            supplyDemandRecyclerAdapter.notifyDataSetChanged();
                        }
                        if (LoadMore) {
                            supplyDemandBeans.addAll(list);
                            supplyDemandRecyclerAdapter.notifyDataSetChanged();
                        }
                        refresh = false;
                        LoadMore = false;

                        // Both indicators are finished because the callback does not record which
                        // gesture started the request.
                        mSmartRefreshLayout.finishRefresh(true);
                        mSmartRefreshLayout.finishLoadMore(true);
                        // When the server marks this page as the last, further load-more is
                        // disabled until the next refresh.
                        if (supplyDemandListBean.getData().isLast()) {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });

    }

    /**
     * Handles the filter bar, search and back-to-top clicks. Each filter row toggles its popup: it
     * shows the popup below the row, or dismisses it if already visible. The area, category,
     * search and back-to-top cases return early on a double tap.
     */
    @OnClick({R.id.id_rl_select_type, R.id.id_rl_select_area, R.id.id_rl_select_classify, R.id.id_tv_search, R.id.id_iv_return_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_rl_select_type:
                if (!equipmentTypePopupWindow.isShowing()) {
                    equipmentTypePopupWindow.show(view, 0, 1);
                } else {
                    equipmentTypePopupWindow.dismiss();
                }
                break;
            case R.id.id_rl_select_area:
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (!mAreaPopupWindow.isShowing()) {
                    mAreaPopupWindow.show(view, 0, 1);
                } else {
                    mAreaPopupWindow.dismiss();
                }
                break;
            case R.id.id_rl_select_classify:
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (!accessoriesClassifyPopupWindow.isShowing()) {
                    accessoriesClassifyPopupWindow.show(view, 0, 1);
                } else {
                    accessoriesClassifyPopupWindow.dismiss();
                }

                break;
            case R.id.id_tv_search:
                if (NoDoubleClickUtils.isDoubleClick()) return;
                keyWord = mEtSearch.getText().toString().trim();
                // An empty keyword shows a prompt and stops. A non-empty one starts autoRefresh,
                // and onRefresh rereads the search box.
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtil.showShort(mActivity, "请输入您要搜索的内容！");
                    return;
                }
                if (TextUtils.isEmpty(keyWord)) {
                    keyWord = "";
                }
                mSmartRefreshLayout.autoRefresh();
                break;
            case R.id.id_iv_return_top:
                //返回头部
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Scrolls the outer scroll view back to its top.
                myScrollView.fullScroll(View.FOCUS_UP);
                break;
        }
    }

    /**
     * Title bar clicks. Back finishes the activity. The release icon, or the right text in list
     * mode, opens the release screen with isRelease true, but only after both the login check and
     * the profile check pass.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_imageview:
                this.finish();
                break;
            case R.id.title_right_imageview1:
            case R.id.title_right_textview:
                //发布前需登录并完善资料
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                if (!CheckLoginDialog.isTheDataPerfect(mActivity)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("isRelease", true);
                UiManager.startActivity(this, AccessoryReleaseActivity.class, bundle);
                break;
        }
    }

    /**
     * POSTING delivers the event on the thread that posted it; the handler just starts a refresh
     * so the list reloads from page 0.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(AccessoryRefreshBus bus) {
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * The area label and the district filter both take districtId. "全国" clears the filter, and the
     * refresh then runs with the new district.
     */
    @Override
    public void OnLinkageMenuClickListener(String selectName, String districtId) {
        // 选中地区
        mAreaNameTv.setText(districtId);
        district = districtId;
        if ("全国".equals(district)) {
            district = "";
        }
        mSmartRefreshLayout.autoRefresh();
        mAreaPopupWindow.dismiss();
    }

    @Override
    public void OnAccessoriesClassifyPopClickListener(String myClassifyID, String name) {
        //选中分类
        mClassifyNameTv.setText(name);
        mClassifyID = myClassifyID;
        // Picking a category restarts at page 0 and refreshes with the new category.
        page = 0;
        mSmartRefreshLayout.autoRefresh();
        accessoriesClassifyPopupWindow.dismiss();
    }


    @Override
    public void OnAccessoriesPopClickListener(String type1, String type2) {
        //选择类型
        LogUtils.e("选择状态" + type1);
        mTvSelectType.setText(type1);
        // Maps the picked label to a type value: "全部" → "16", "供应" → "14", "采购" → "15". Any other
        // label leaves supplyType unchanged, even though the label text still changes.
        if ("全部".equals(type1)) {
            supplyType = "16";
        } else if ("供应".equals(type1)) {
            supplyType = "14";
        } else if ("采购".equals(type1)) {
            supplyType = "15";
        }
        equipmentTypePopupWindow.dismiss();
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * 开启eventbus接口
     */
    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Shared by the no-network path and onError. Only a failed load-more steps the page back, so a
     * failed refresh stays at page 0. Both flags are cleared and both indicators report failure.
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
