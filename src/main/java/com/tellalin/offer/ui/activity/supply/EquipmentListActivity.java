/*
 * Shows a filterable, paged list of equipment supply and purchase posts, along with a banner and a
 * scrolling notice strip. The type, area and classification popups and the search button each
 * store a filter field. Most of them then call autoRefresh, whose onRefresh callback resets page
 * to 0, sets refresh and calls loadData. Load-more steps page forward and sets LoadMore before
 * calling loadData. loadData sends every filter field in one GET. Its response replaces or appends
 * to supplyDemandBeans, the list the adapter was built over, and both flags are cleared on success
 * or failure.
 */
package com.tellalin.offer.ui.activity.supply;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.banner.BannerView;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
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
import com.tellalin.offer.bus.EquipmentRefreshBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.advertisement.AdvertisementBean;
import com.tellalin.offer.entity.classification.AllClassificationContentBean;
import com.tellalin.offer.entity.supply.SupplyDemandBean;
import com.tellalin.offer.entity.supply.SupplyDemandListBean;
import com.tellalin.offer.utlis.CheckLoginDialog;
import com.tellalin.offer.utlis.NoticeUtil;
import com.tellalin.offer.utlis.SetAdvertisementViewUtil;
import com.tellalin.offer.view.AutoPollRecyclerView;
import com.tellalin.offer.view.ClearWriteEditText;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.view.WrapContentLinearLayoutManager;
import com.tellalin.offer.view.popup.EquipmentClassifyPopupWindow;
import com.tellalin.offer.view.popup.EquipmentTypePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the listener for all three filter popups and the title bar buttons, so those
 * callbacks all lead back into the same refresh path below.
 */
public class EquipmentListActivity extends MyBaseActivity
        implements AreaLinkageMenuPoup.OnAreaLinkageMenuClickListener, EquipmentTypePopupWindow.OnEquipmentPopClickListener,
        EquipmentClassifyPopupWindow.OnEquipmentClassifyPopClickListener, View.OnClickListener {
    /**
     * 状态
     */
    @BindView(R.id.id_tv_select_type)
    TextView mTvSelectType;
    @BindView(R.id.id_iv_select_type)
    ImageView mIvSelectType;
    /**
     * Built in initView with the type arrow icon as a constructor argument; its selection arrives
     * in OnEquipmentPopClickListener.
     */
    private EquipmentTypePopupWindow equipmentTypePopupWindow;
    /**
     * 区域
     */
    @BindView(R.id.id_tv_select_area)
    TextView mAreaNameTv;
    @BindView(R.id.id_iv_select_area)
    ImageView mAreaIv;
    private AreaLinkageMenuPoup mAreaPopupWindow;
    /**
     * 分类
     */
    @BindView(R.id.id_tv_select_classify)
    TextView mClassifyNameTv;
    @BindView(R.id.id_iv_select_classify)
    ImageView mClassifyIv;
    EquipmentClassifyPopupWindow equipmentClassifyPopupWindow;

    @BindView(R.id.id_et_search)
    ClearWriteEditText mEtSearch;
    @BindView(R.id.id_scroll_view)
    MyScrollView myScrollView;
    @BindView(R.id.id_tv_search)
    TextView mSearchTv;

    private TitleBuilderView mTitleView;
    @BindView(R.id.id_recycler_view_accessories)
    RecyclerView mRecyclerViewSeek;
    @BindView(R.id.id_smart_refresh_layout_demand_supply)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.id_ll_old_express_news)
    LinearLayout mLlOldExpressNews;
    @BindView(R.id.id_tv_old_express_news)
    AutoPollRecyclerView mRecyclerViewOldExpressNews;

    SupplyDemandRecyclerAdapter supplyDemandRecyclerAdapter;

    /**
     * loadData changes this list in place and then notifies the adapter that
     * setSupplyRecyclerAdapter built over it; the item click handler indexes the same list by
     * adapter position.
     */
    List<SupplyDemandBean> supplyDemandBeans = new ArrayList<>();//最新供求
    private List<AllClassificationContentBean> oneLevelClassificationList = new ArrayList<>();
    /**
     * Starts empty, and initData sets "6" before the first request; OnEquipmentPopClickListener
     * maps the popup label to one of the three codes.
     */
    private String supplyType = "";//6 全部 2供应  4采购
    private ArrayList<String> imageList;
    private String areaID = "";
    private String keyWord = "";
    private String mClassifyID = "";
    /**
     * Sent as the page parameter; initData and onRefresh set it to 0 so the first request asks for
     * page 0, and each load-more adds one.
     */
    private int page = 1;
    private int EverySize;
    private List<AdvertisementBean> content;
    /**
     * Sent as the district parameter, where an empty string means no area filter; the nationwide
     * choice is stored as empty.
     */
    private String district = "";
    /**
     * Set by onLoadMore before loadData; a successful response appends to the list, and a failure
     * steps page back.
     */
    private boolean LoadMore = false;
    /**
     * Set before loadData by initData and onRefresh; a successful response then replaces the list
     * instead of appending. Both flags are reset after every response or failure.
     */
    private boolean refresh = false;

    @Override
    protected void initBundle() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_equipment_list;
    }

    /**
     * Each popup receives its arrow icon and the activity; initListener later attaches this
     * activity as the callback on these same popup objects.
     */
    @Override
    protected void initView() {

        mTvSelectType.setText("选择类型");
        mIvSelectType.setBackgroundResource(R.mipmap.icon_choice);
        equipmentTypePopupWindow = new EquipmentTypePopupWindow(mActivity, mIvSelectType);
        mAreaIv.setBackgroundResource(R.mipmap.icon_choice);
        mAreaPopupWindow = new AreaLinkageMenuPoup(mActivity, mAreaIv);
        mClassifyIv.setBackgroundResource(R.mipmap.icon_choice);
        equipmentClassifyPopupWindow = new EquipmentClassifyPopupWindow(mActivity, mClassifyIv);

    }

    @Override
    protected void initTitle() {
        // Sets up the vertical layout manager and dividers for the result list, alongside the
        // title bar.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
        mRecyclerViewSeek.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerViewSeek.setLayoutManager(linearLayoutManager);
        // This activity listens for the back image, the right text and the right image, and
        // onClick tells them apart by view id.
        mTitleView = new TitleBuilderView(mActivity)
                .setMiddleTitleText("设备").setLeftImageRes(R.mipmap.icon_back).setRightText("免费发布")//设置右边文字内容
                .setRightImageRes1(R.mipmap.icon_release_supply)//设置右边图片
                .setRightImage1Listener(this)//设置右边图片点击事件
                .setLeftTextOrImageListener(this)
                .setRightTextListener(this);    //右边按钮点击监听

    }

    @Override
    protected void initData() {
        // The adapter is created first, so the response handler finds one to notify; the handler
        // also rebuilds it if it is null.
        setSupplyRecyclerAdapter();

        keyWord = mEtSearch.getText().toString().trim();
        refresh = true;

        BannerView mIv = findViewById(R.id.id_iv_advertisement);
        SetAdvertisementViewUtil setAdvertisementViewUtil = new SetAdvertisementViewUtil(mActivity, mIv, 5, 2);
        setAdvertisementViewUtil.loadSupplyDemandAdvertisement("2", Integer.MAX_VALUE + "");
        setNoticeList();

        // The first load uses supplyType "6" and page 0 with refresh set, so the response replaces
        // the empty list.
        supplyType = "6";
        page = 0;
        refresh = true;

        loadData();
    }

    /**
     * 滚动视图
     */
    private void setNoticeList() {
        NoticeUtil.setNoticeView(mLlOldExpressNews, mRecyclerViewOldExpressNews, mActivity, "2");
    }

    /**
     * recyclerView 适配器设置
     */
    private void setSupplyRecyclerAdapter() {

        supplyDemandRecyclerAdapter = new SupplyDemandRecyclerAdapter(mActivity, supplyDemandBeans);
        mRecyclerViewSeek.setAdapter(supplyDemandRecyclerAdapter);

        // A post with status 2 only shows a toast; any other status opens the details screen with
        // the post id as a string and detailsType "0".
        supplyDemandRecyclerAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (2 == supplyDemandBeans.get(position).getStatus()) {
                    ToastUtil.showShort(mActivity, "该设备已售出!");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("supplyId", "" + supplyDemandBeans.get(position).getId());
                    bundle.putString("detailsType", "0");
                    UiManager.startActivity(mActivity, EquipmentDetailsActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        mAreaPopupWindow.setOnAreaPopClickListener(this);
        equipmentTypePopupWindow.setEquipmentPopClickListener(this);
        equipmentClassifyPopupWindow.setEquipmentClassifyPopClickListener(this);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page with the current filters. The keyword is reread from the
                // box, so text edited since the last search applies to appended pages. LoadMore is
                // set before the call so a skipped or failed request can undo the page step.
                page++;
                keyWord = mEtSearch.getText().toString().trim();
                LoadMore = true;
                loadData();
            }

            // Every autoRefresh call from a filter, the search button or the refresh event ends
            // here, so the keyword box is read again and the banner is reloaded each time.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                keyWord = mEtSearch.getText().toString().trim();
                refresh = true;
                loadData();
                BannerView mIv = findViewById(R.id.id_iv_advertisement);
                SetAdvertisementViewUtil setAdvertisementViewUtil = new SetAdvertisementViewUtil(mActivity, mIv, 5, 2);
                setAdvertisementViewUtil.loadSupplyDemandAdvertisement("2", Integer.MAX_VALUE + "");
            }
        });

    }

    /**
     * 获取列表 分页
     */
    private void loadData() {
        // Every filter goes out as a string, and unset filters are sent as empty strings rather
        // than being left out; the page size is fixed at 10.
        Map<String, String> map = new HashMap<>();
        map.put("title", keyWord);
        map.put("category", mClassifyID);
        map.put("size", "10");
        map.put("district", district);
        map.put("page", "" + page);
        map.put("supplyType", supplyType);
        LogUtils.i(map.toString());
        // Without a network the request is skipped after a toast. The flags are cleared, a
        // load-more page step is undone, and the refresh or load-more indicator is finished.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            finishFailedLoad();
            return;
        }

        GetBuilder builder = OkHttpUtils.get();
        // The Authorization header is added only when a token is present; otherwise the list is
        // requested without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/supply/getList")).params(map);
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("列表" + e.toString());
                finishFailedLoad();
            }

            @Override
            public void onResponse(String response, int id) {

                LogUtils.i("列表" + response);
                // The data object and its content list are used without null checks, so the
                // response must carry both.
                SupplyDemandListBean supplyDemandListBean = JSON.parseObject(response, SupplyDemandListBean.class);
                List<SupplyDemandBean> imgBannerDtoList = supplyDemandListBean.getData().getContent();

                if (null == supplyDemandRecyclerAdapter) {
                    setSupplyRecyclerAdapter();
                }

                // For example, a refresh that returns 10 posts leaves exactly those 10; a
                // following load-more of page 1 that returns 10 more brings the list to 20.
                if (refresh) {
                    supplyDemandBeans.clear();
                    supplyDemandBeans.addAll(imgBannerDtoList);
                    supplyDemandRecyclerAdapter.notifyDataSetChanged();
                }
                if (LoadMore) {
                    supplyDemandBeans.addAll(imgBannerDtoList);
                    supplyDemandRecyclerAdapter.notifyDataSetChanged();
                }

                // Both indicators are finished whichever one started the request; finishing the
                // idle one has no visible effect.
                refresh = false;
                LoadMore = false;
                mSmartRefreshLayout.finishRefresh(true);
                mSmartRefreshLayout.finishLoadMore(true);
                // When the server marks this page as the last, the footer is switched to its
                // no-more-data state.
                if (supplyDemandListBean.getData().isLast()) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Every case except the type selector first drops a click that NoDoubleClickUtils reports as a
     * double click.
     */
    @OnClick({R.id.id_tv_search, R.id.id_rl_select_area, R.id.id_rl_select_classify,
            R.id.id_rl_select_type, R.id.id_iv_return_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return_top:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                myScrollView.fullScroll(ScrollView.FOCUS_UP);
                break;
            case R.id.id_rl_select_area:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Tapping a filter row opens its popup when hidden and closes it when shown,
                // anchored to the tapped row.
                if (!mAreaPopupWindow.isShowing()) {
                    mAreaPopupWindow.show(view, 0, 1);
                } else {
                    mAreaPopupWindow.dismiss();
                }
                break;
            case R.id.id_rl_select_type://状态选择
                if (!equipmentTypePopupWindow.isShowing()) {
                    equipmentTypePopupWindow.show(view, 0, 1);
                } else {
                    equipmentTypePopupWindow.dismiss();
                }
                break;

            case R.id.id_rl_select_classify://分类选择
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!equipmentClassifyPopupWindow.isShowing()) {
                    equipmentClassifyPopupWindow.show(view, 0, 1);
                } else {
                    equipmentClassifyPopupWindow.dismiss();
                }
                break;


            case R.id.id_tv_search://搜索
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // An empty or whitespace-only box shows a toast and stops here, so the search
                // button never clears a keyword; pull-to-refresh does, because it rereads the box.
                keyWord = mEtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtil.showShort(mActivity, "请输入您要搜索的内容！");
                    return;
                }
                if (TextUtils.isEmpty(keyWord)) {
                    keyWord = "";
                }

                // Leads to onRefresh, which reads the box again and reloads from page 0.
                mSmartRefreshLayout.autoRefresh();//触发自动刷新
                break;


        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;
            case R.id.title_right_textview://免费发布
            case R.id.title_right_imageview1://免费发布
                // Both checks must pass before the release screen opens; if either fails, the tap
                // ends here.
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                } else if (!CheckLoginDialog.isTheDataPerfect(mActivity)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("titleName", "供应发布");
                UiManager.startActivity(this, EquipmentReleaseActivity.class, bundle);
                break;

        }
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true makes the activity subscribe, so onEvent below receives
        // EquipmentRefreshBus posts.
        return true;
    }

    //接收设备列表刷新事件
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EquipmentRefreshBus event) {
        mSmartRefreshLayout.autoRefresh();//触发自动刷新
    }

    @Override
    public void OnLinkageMenuClickListener(String areId, String district) {
        // The label shows the chosen district even when the filter value is cleared below; the
        // areId argument is not used.
        mAreaNameTv.setText(district);
        this.district = district;
        if ("全国".equals(district)) {
            this.district = "";
        }
        mSmartRefreshLayout.autoRefresh();//触发自动刷新
        mAreaPopupWindow.dismiss();
    }

    @Override
    public void OnEquipmentPopClickListener(String type, String typeName) {
        LogUtils.e("选择状态" + type);
        mTvSelectType.setText(type);
        // A label other than the three known ones still updates the text but leaves supplyType
        // unchanged.
        if ("全部".equals(type)) {
            supplyType = "6";
        } else if ("供应".equals(type)) {
            supplyType = "2";
        } else if ("采购".equals(type)) {
            supplyType = "4";
        }
        equipmentTypePopupWindow.dismiss();
        mSmartRefreshLayout.autoRefresh();//触发自动刷新
    }


    @Override
    public void OnEquipmentClassifyPopClickListener(String mClassifyID, String name) {
        mClassifyNameTv.setText(name);
        // The new category is stored before autoRefresh, so the reload sends it; onRefresh also
        // resets page to 0.
        this.mClassifyID = mClassifyID;
        page = 0;
        mSmartRefreshLayout.autoRefresh();//触发自动刷新
        equipmentClassifyPopupWindow.dismiss();
    }

    /**
     * Example: if load-more has moved page from 1 to 2 and fails, page drops back to 1, so the
     * next load-more asks for page 2 again. Both indicators are finished as failed.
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
