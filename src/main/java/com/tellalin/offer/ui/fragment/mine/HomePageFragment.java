/*
 * Builds the home screen fragment: a dismissible ad banner, a news ticker, a business card list, a
 * futures data grid, an auto-scrolling offer list and a tabbed supply list, each filled by its own
 * GET request. initView sets up layout managers and hides modules the server config turns off.
 * initData creates the adapters and starts the requests, and pull-to-refresh repeats loadData.
 * Each request checks the network, adds the access token header when one exists, parses the JSON
 * with fastjson and acts only on code "000". Responses refill the lists the adapters already hold
 * in place, then call notifyDataSetChanged.
 */
package com.tellalin.offer.ui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.radish.framelibrary.banner.BannerView;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.base.BaseFragment;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.radish.framelibrary.widget.GeneralDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.MainActivity;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.businesscard.HomeBusinessCardRecyclerAdapter;
import com.tellalin.offer.adapter.businesscard.ManufacturerBannerAdapter;
import com.tellalin.offer.adapter.economic.EconomicDataRecyclerAdapter;
import com.tellalin.offer.adapter.offer.HomeOfferRecyclerAdapter;
import com.tellalin.offer.adapter.supply.SupplyDemandRecyclerAdapter;
import com.tellalin.offer.bus.MinaSwitchFragmentBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.advertisement.AdvertisementBean;
import com.tellalin.offer.entity.advertisement.AdvertisementListBean;
import com.tellalin.offer.entity.businesscard.BusinessCardBean;
import com.tellalin.offer.entity.businesscard.CardDetailBean;
import com.tellalin.offer.entity.businesscard.PowerfulEnterpriseListBean;
import com.tellalin.offer.entity.economic.EconomicDataBean;
import com.tellalin.offer.entity.economic.EconomicDataBeanList;
import com.tellalin.offer.entity.offer.LikeOfferBean;
import com.tellalin.offer.entity.offer.OfferBean;
import com.tellalin.offer.entity.supply.SupplyDemandBean;
import com.tellalin.offer.entity.supply.SupplyDemandRecommendBean;
import com.tellalin.offer.ui.activity.businesscard.ManufactorListActivity;
import com.tellalin.offer.ui.activity.businesscard.ManufacturerDetailsActivity;
import com.tellalin.offer.ui.activity.businesscard.PowerfulEnterpriseActivity;
import com.tellalin.offer.ui.activity.information.InformationListActivity;
import com.tellalin.offer.ui.activity.information.OfferDetailsActivity;
import com.tellalin.offer.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.offer.ui.activity.supply.AccessoriesDetailsActivity;
import com.tellalin.offer.ui.activity.supply.AccessoriesListActivity;
import com.tellalin.offer.ui.activity.supply.EquipmentDetailsActivity;
import com.tellalin.offer.ui.activity.supply.EquipmentListActivity;
import com.tellalin.offer.utlis.AdClickUitls;
import com.tellalin.offer.utlis.CheckLoginDialog;
import com.tellalin.offer.utlis.DateUtils;
import com.tellalin.offer.utlis.NoticeUtil;
import com.tellalin.offer.utlis.SetViewPermissionDialogUtils;
import com.tellalin.offer.utlis.SharedPreferencesHelper;
import com.tellalin.offer.video.activity.VideoInformationActivity;
import com.tellalin.offer.view.AutoPollRecyclerView;
import com.tellalin.offer.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页面的列表；
 */
public class HomePageFragment extends BaseFragment {
    /**
     * Shows businessCardBeanList, which is the top manufacturers followed by the recommended
     * cards, merged in setListBusinessCar.
     */
    @BindView(R.id.id_recycler_view_home_business_car)
    RecyclerView mRecyclerViewHomeBusinessCard;
    /**
     * Two-column grid of futures rows. Its parent mLlEconomicData is hidden when the config turns
     * the module off, when a load fails, or when a load returns no rows.
     */
    @BindView(R.id.id_recycler_view_economic_data)
    RecyclerView mRecyclerViewEconomicData;
    @BindView(R.id.id_ll_economic_data)
    LinearLayout mLlEconomicData;
    @BindView(R.id.id_ll_home_business_car)
    LinearLayout mLlHomeBusinessCar;
    /**
     * Auto-polling offer list. getOfferList starts it only after at least one offer arrives.
     */
    @BindView(R.id.id_recycler_view_offer)
    AutoPollRecyclerView mRecyclerViewOffer;
    @BindView(R.id.id_ll_home_offer)
    LinearLayout mLlHomeOffer;
    @BindView(R.id.id_recycler_view_supply)
    RecyclerView mRecyclerViewSupplyDemand;
    @BindView(R.id.id_ll_home_supply_demand)
    LinearLayout mLlHomeSupplyDemand;
    /**
     * Holds two tabs whose text picks supplyType. The titles added in setTabLayoutView and the
     * strings tested in its listener must stay identical.
     */
    @BindView(R.id.id_tab_supply_demand)
    TabLayout mTabSupplyDemand;
    @BindView(R.id.id_banner_view_home_page)
    BannerView mBannerViewHomePage;
    /**
     * Shows the update time of the first futures row.
     */
    @BindView(R.id.id_tv_time)
    TextView mTvTime;
    @BindView(R.id.id_smart_refresh_layout_home_page)
    SmartRefreshLayout mSmartRefreshLayoutHomePage;
    @BindView(R.id.id_tv_news_switch_version)
    TextView mTvNewsSwitchVersion;
    /**
     * Ticker rows are supplied by NoticeUtil in setNoticeList, not by this fragment's own
     * requests.
     */
    @BindView(R.id.id_tv_news_express_news)
    AutoPollRecyclerView mRecyclerViewNewsExpressNews;
    @BindView(R.id.id_ll_news_express_news)
    LinearLayout mLlNewsExpressNews;
    /**
     * Visible only in the layout mode stored by SharedPreferencesHelper.getOldAndNew.
     */
    @BindView(R.id.id_rl_news)
    RelativeLayout mRlNews;
    @BindView(R.id.id_ll_video)
    LinearLayout mLlVideo;
    /**
     * Tab titles, rebuilt by setTabLayoutView. The tab listener matches against these exact
     * strings.
     */
    List<String> mTitleDatas = new ArrayList<>();
    /**
     * Tabs created from mTitleDatas, kept so the first one can be selected by reference.
     */
    private ArrayList<TabLayout.Tab> mTabList;
    private HomeBusinessCardRecyclerAdapter homeBusinessCardRecyclerAdapter;
    private EconomicDataRecyclerAdapter economicDataRecyclerAdapter;
    private SupplyDemandRecyclerAdapter supplyRecyclerAdapter;
    private HomeOfferRecyclerAdapter offerRecyclerAdapter;
    /**
     * Separate caches for the two card requests. They are kept apart so whichever response lands
     * second can rebuild the merged list with top manufacturers first.
     */
    List<BusinessCardBean> businessCardBeansTopManufactor = new ArrayList<>();
    List<BusinessCardBean> businessCardBeansRecommend = new ArrayList<>();
    private List<SupplyDemandBean> supplyDemandBeanList = new ArrayList<>();
    /**
     * The list instance the card adapter reads. After the adapter is built it is only cleared and
     * refilled, and card click positions index into it.
     */
    private List<BusinessCardBean> businessCardBeanList = new ArrayList<>();
    private List<EconomicDataBean> economicDataBeanList = new ArrayList<>();
    /**
     * Backs the offer adapter and the offer click lookups. getOfferList refills it in place.
     */
    private List<OfferBean> offerList = new ArrayList<>();

    /**
     * Category code sent to /supply/getNewSupplyList: "14" for the first tab and "6" for the
     * second. It is set before each request is made.
     */
    String supplyType;
    /**
     * Ads from the last successful banner response, in the same order as imageList, so a banner
     * click position maps back to its ad.
     */
    private List<AdvertisementBean> content;
    ArrayList<String> imageList;
    /**
     * Preference keys for the banner's closed flag and close time. They are assigned in
     * homePageAdvertisement, and the close listener reads them when the button is tapped.
     */
    private String keyPosition, keyTime;
    /**
     * Cached copy of the stored layout mode. switchVersionView reads it, and switchVersion negates
     * it to save the new mode.
     */
    boolean oldAndNew;

    /**
     * No arguments are read; everything comes from config, preferences and requests.
     */
    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_home_page;
    }

    @Override
    protected void initView() {

        // Each RecyclerView needs its own layout manager instance, so a separate manager is built
        // for every vertical list.
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewHomeBusinessCard.setLayoutManager(manager);

        GridLayoutManager manager1 = new GridLayoutManager(mActivity, 2);
        manager1.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewEconomicData.setLayoutManager(manager1);

        WrapContentLinearLayoutManager manager2 = new WrapContentLinearLayoutManager(mActivity);
        manager2.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewOffer.setLayoutManager(manager2);

        WrapContentLinearLayoutManager manager3 = new WrapContentLinearLayoutManager(mActivity);
        manager3.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewSupplyDemand.setLayoutManager(manager3);

        //期货数据模块
        if (JGApplication.getConfigSystem().getData().getFuturesModule()) {
            mLlEconomicData.setVisibility(View.VISIBLE);
        } else {
            mLlEconomicData.setVisibility(View.GONE);
        }
        //视频模块
        if (JGApplication.getConfigSystem().getData().getVideoModule()) {
            mLlVideo.setVisibility(View.VISIBLE);
        } else {
            mLlVideo.setVisibility(View.GONE);
        }
        // Applies the stored layout mode and wires up the banner close button.
        switchVersionView();
    }

    /**
     * Reads the stored mode, shows or hides the news block, and installs the banner close
     * listener. switchVersion calls it again after flipping the preference.
     */
    private void switchVersionView() {
        oldAndNew = SharedPreferencesHelper.getOldAndNew();
        if (oldAndNew) {
            mRlNews.setVisibility(View.VISIBLE);
        } else {
            mRlNews.setVisibility(View.GONE);
        }
        //首页广告的关闭按钮
        mBannerViewHomePage.seClosetVisibility(JGApplication.getConfigSystem().getData().getAdBlockSwitch() ? View.VISIBLE : View.GONE);
        mBannerViewHomePage.setOnCloseClickListener(v -> {
            GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
            dialog.setContentTxt("是否关闭广告。");
            dialog.setYesTxt("确定");
            dialog.setCureTxt("取消");
            // Confirming stores the closed flag and the current time, then hides the banner at
            // once. homePageAdvertisement compares that time against the block period on later
            // loads.
            dialog.setOnSureButtonClickListener(dialog12 -> {
                dialog12.dismiss();
                SharedPreferencesHelper.saveBannerView(keyPosition, true);
                SharedPreferencesHelper.saveBannerViewTime(keyTime, System.currentTimeMillis());
                mBannerViewHomePage.setVisibility(View.GONE);
            });
            dialog.setOnCureButtonClickListener(dialog1 -> dialog1.dismiss());
            dialog.show();
        });
    }

    /**
     * Runs setup in order: tabs, ticker, banner, card, futures and offer adapters, then the first
     * data load.
     */
    @Override
    protected void initData() {
        // The tabs are set up first so that supplyType already holds "14" when loadData asks for
        // the supply list.
        setTabLayoutView();

        setNoticeList();

        homePageAdvertisement();

        // These adapters are attached before loadData so responses can refill their lists. The
        // supply adapter is instead built lazily on the first supply response.
        setHomeBusinessCardRecyclerAdapter();

        setEconomicDataRecyclerAdapter();

        setOfferRecyclerAdapter();

        loadData();
    }

    private void setNoticeList() {
        // The "7" matches the position used for this screen's banner request and keys.
        NoticeUtil.setNoticeView(mLlNewsExpressNews, mRecyclerViewNewsExpressNews, mActivity, "7");
    }

    /**
     * Clears and refills the title and tab lists, adds one tab per title, selects the first, then
     * registers the selection listener.
     */
    private void setTabLayoutView() {
        if (mTitleDatas == null) {
            mTitleDatas = new ArrayList<>();
        } else {
            mTitleDatas.clear();
        }
        mTitleDatas.add("配件辅料");
        mTitleDatas.add("设备");
        if (mTabList == null) {
            mTabList = new ArrayList<>();
        } else {
            mTabList.clear();
        }
        for (int i = 0; i < mTitleDatas.size(); i++) {
            // Each tab is stored in mTabList before it is added, so the same object can be
            // selected below.
            mTabList.add(mTabSupplyDemand.newTab().setText(mTitleDatas.get(i)));
            //添加到TabLayout里边
            mTabSupplyDemand.addTab(mTabList.get(i));
        }
        // supplyType is set and the first tab selected before the listener is added, so this
        // selection sends no request. loadData makes the first one.
        supplyType = "14";
        mTabSupplyDemand.selectTab(mTabList.get(0));

        mTabSupplyDemand.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Dispatch goes by tab text, not by index. A title not tested here leaves
                // supplyType unchanged and sends nothing.
                String tabText = tab.getText().toString();

                if ("设备".equals(tabText)) {
                    supplyType = "6";
                    getSupplyDemandList();
                } else if ("配件辅料".equals(tabText)) {
                    supplyType = "14";
                    getSupplyDemandList();
                }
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
     * Decides whether the banner may show, then fetches ads for position 7. A banner the user
     * closed stays hidden, with no request sent, until the block period has passed.
     */
    private void homePageAdvertisement() {

        if (JGApplication.getConfigSystem().getData().getAdBlockSwitch()) {
            mBannerViewHomePage.seClosetVisibility(View.VISIBLE);
        } else {
            mBannerViewHomePage.seClosetVisibility(View.GONE);
        }

        // Both keys carry the same "7" as the request's position param, so the closed state is
        // stored per position.
        keyPosition = "7Position";
        keyTime = "7Time";
        // The closed flag is true only after the user confirmed the close dialog.
        if (SharedPreferencesHelper.getBannerView(keyPosition)) {
            long bannerViewTime = SharedPreferencesHelper.getBannerViewTime(keyTime);
            // Elapsed milliseconds are turned into fractional days. For example, 216,000,000 ms
            // gives 2.5.
            float daysBetweenDateTime = (System.currentTimeMillis() - bannerViewTime) / 1000f / 60f / 60f / 24f;
            int adBlockDays = JGApplication.getConfigSystem().getData().getAdBlockDays();
            // A config value of 0 falls back to a 3-day block.
            int days = 3;
            if (adBlockDays != 0) {
                days = adBlockDays;
            }
            // With days = 3, 2.5 elapsed days keeps the banner hidden and returns before any
            // request. 4 elapsed days clears the flag and falls through to reload the ads.
            if (daysBetweenDateTime > days) {
                SharedPreferencesHelper.saveBannerView(keyPosition, false);
            } else {
                mBannerViewHomePage.setVisibility(View.GONE);
                return;
            }
        } else {
            mBannerViewHomePage.setVisibility(View.VISIBLE);
        }

        // Asks for up to 10 ads from page 0 of position 7.
        Map<String, String> params = new HashMap<>();
        params.put("position", "7");
        params.put("size", "10");
        params.put("page", "0");
        //判断是否有网络
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        // The header is added only when a token is stored; otherwise the request goes out without
        // it. Every request in this fragment follows the same rule.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/ad/getList"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed ad request is only logged; the banner's visibility is not
                        // changed.
                        LogUtils.i("首页广告" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("首页广告" + response);
                        // The body is parsed once as BaseBean to read the code, and parsed again
                        // as the typed bean only when the code is "000".
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            //数据正常
                            AdvertisementListBean advertisementBean = JSON.parseObject(response, AdvertisementListBean.class);
                            content = advertisementBean.getData().getContent();
                            // An empty or missing ad list hides the banner. A non-"000" code
                            // changes nothing on screen.
                            if (content != null && content.size() > 0) {
                                setHomePageAdvertisement();
                                mBannerViewHomePage.setVisibility(View.VISIBLE);
                            } else {
                                mBannerViewHomePage.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Collects each ad's picture into imageList in the order of content, so banner positions and
     * ad indexes line up.
     */
    private void setHomePageAdvertisement() {
        imageList = new ArrayList<>();
        for (AdvertisementBean advertisementBean : content) {
            imageList.add(advertisementBean.getPic());
        }
        setBannerAdapter(imageList);
    }

    private void setBannerAdapter(ArrayList<String> imageList) {

        try {
            // toArray passes the adapter a new Object array of the picture URLs.
            ManufacturerBannerAdapter adapter = new ManufacturerBannerAdapter(mActivity, imageList.toArray());
            mBannerViewHomePage.setScrollDuration(3000, 1000);
            mBannerViewHomePage.setAdapter(adapter);
            // Clicks hand their position to setOnItemClickListener, which indexes content with it.
            mBannerViewHomePage.setOnItemClickListener((itemView, position) -> {
                setOnItemClickListener(position);
            });
            // Auto-scroll starts only when there are two or more images.
            if (imageList.size() > 1) {
                mBannerViewHomePage.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops rapid repeat taps, then lets AdClickUitls act on the tapped ad.
     */
    private void setOnItemClickListener(int position) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        AdvertisementBean advertisementBean = content.get(position);
        AdClickUitls.AdvertisementBean(mActivity, advertisementBean);
    }

    private void setEconomicDataRecyclerAdapter() {
        if (economicDataBeanList != null) {
            economicDataBeanList = new ArrayList<>();
        }
        // The grid adapter reads economicDataBeanList; getEconomicData later clears and refills
        // that same list.
        economicDataRecyclerAdapter = new EconomicDataRecyclerAdapter(mActivity, economicDataBeanList);
        mRecyclerViewEconomicData.setAdapter(economicDataRecyclerAdapter);
    }

    /**
     * Built on the first supply response. Clicks open AccessoriesDetailsActivity for category "14"
     * and EquipmentDetailsActivity for any other category, passing the id and detailsType "0".
     */
    private void setSupplyRecyclerAdapter() {
        supplyRecyclerAdapter = new SupplyDemandRecyclerAdapter(mActivity, supplyDemandBeanList);
        mRecyclerViewSupplyDemand.setAdapter(supplyRecyclerAdapter);
        supplyRecyclerAdapter.setOnItemClickListener((itemView, position) -> {
            //避免重复点击
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // The cast requires the host activity to be MainActivity. When showTipsDialog returns
            // true, the tap is dropped.
            MainActivity homeActivity = (MainActivity) getLifecycleActivity();
            if (homeActivity.showTipsDialog()) {
                return;
            }
            SupplyDemandBean supplyDemandBean = supplyDemandBeanList.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("supplyId", supplyDemandBean.getId() + "");
            bundle.putString("detailsType", "0");
            if ("14".equals(supplyDemandBean.getSupplyType())) {
                UiManager.startActivity(mActivity, AccessoriesDetailsActivity.class, bundle);
            } else {
                UiManager.startActivity(mActivity, EquipmentDetailsActivity.class, bundle);
            }
        });
    }

    private void setHomeBusinessCardRecyclerAdapter() {
        if (businessCardBeanList != null) {
            businessCardBeanList = new ArrayList<>();
        }
        homeBusinessCardRecyclerAdapter = new HomeBusinessCardRecyclerAdapter(mActivity, businessCardBeanList);
        mRecyclerViewHomeBusinessCard.setAdapter(homeBusinessCardRecyclerAdapter);
        // A card tap first loads the company details by the card's userId, and only then opens the
        // details page.
        homeBusinessCardRecyclerAdapter.setOnItemClickListener((itemView, position) -> {
            //避免重复点击
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            MainActivity homeActivity = (MainActivity) getLifecycleActivity();
            if (homeActivity.showTipsDialog()) {
                return;
            }
            getBusinessCardDetails(position);
        });
    }

    private void setOfferRecyclerAdapter() {
        offerRecyclerAdapter = new HomeOfferRecyclerAdapter(mActivity, offerList);
        mRecyclerViewOffer.setAdapter(offerRecyclerAdapter);
        offerRecyclerAdapter.setOnItemClickListener((itemView, position) -> {
            //避免重复点击
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            MainActivity homeActivity = (MainActivity) getLifecycleActivity();
            if (homeActivity.showTipsDialog()) {
                return;
            }
            // Offer details also require a login; when againJudgeLogin returns false, the tap
            // stops here.
            if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                return;
            }
            // The modulo folds any position at or past the list size back into range. With 5
            // offers, position 7 reads index 2.
            getOfferDetails(position % offerList.size());
        });
    }

    /**
     * Asks /price/getDetail about the tapped offer. On "000" it opens OfferDetailsActivity with
     * the returned data as "url"; on any other code it shows the view-permission dialog built from
     * the response and the offer.
     */
    private void getOfferDetails(int position) {
        OfferBean offerBean = offerList.get(position);
        String priceId = offerBean.getId() + "";
        Map<String, String> params = new HashMap<>();
        params.put("priceId", priceId);
        //判断是否有网络
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/price/getDetail"))
                .params(params);
        getBuilder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            //数据正常
                            Bundle bundle = new Bundle();
                            bundle.putString("url", baseBean.getData());
                            // The values passed to the details page are read from the offer
                            // captured when the user tapped it.
                            bundle.putString("detailsId", offerBean.getId() + "");
                            bundle.putString("shareDesc", offerBean.getShareContent() + "");
                            bundle.putString("shareTitle", offerBean.getShareTitle() + "");
                            bundle.putString("shareUrl", offerBean.getShareUrl() + "");
                            UiManager.startActivity(mActivity, OfferDetailsActivity.class, bundle);
                        } else {
                            //无查看权限时弹窗
                            SetViewPermissionDialogUtils viewPermissionDialogUtils = new SetViewPermissionDialogUtils(mActivity);
                            viewPermissionDialogUtils.setOfferViewPermissionDialog(baseBean, offerBean);
                        }
                    }
                });
    }

    /**
     * 根据userId，获取企业详情
     *
     * @param position
     */
    private void getBusinessCardDetails(int position) {
        // userId is read before the network check, so the position must still be valid in
        // businessCardBeanList when the tap is handled.
        String userId = businessCardBeanList.get(position).getUserId();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        //判断是否有网络
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/card/getFabricantDetail"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        // Only a "000" response opens the details page, which receives the whole
                        // parsed bean. Other codes and request errors are only logged.
                        CardDetailBean cardDetailBean = JSON.parseObject(response, CardDetailBean.class);
                        if ("000".equals(cardDetailBean.getCode())) {
                            //跳转到详情页面
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("cardDetailBean", cardDetailBean);
                            UiManager.startActivity(mActivity, ManufacturerDetailsActivity.class, bundle);
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        //刷新
        mSmartRefreshLayoutHomePage.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh reruns the four list loads. The banner and the ticker are not
            // reloaded here.
            loadData();
        });

        // Load-more is turned off because each section is fetched in a single request.
        mSmartRefreshLayoutHomePage.setEnableLoadMore(false);
    }

    /**
     * Starts the card, futures, offer and supply requests together. They finish independently and
     * do not wait for one another.
     */
    private void loadData() {
        getBusinessCardList();
        getEconomicData();
        getOfferList();
        getSupplyDemandList();
    }

    /**
     * Sends two requests, one for recommended cards and one for top manufacturers. Both responses
     * feed setListBusinessCar, and a failure of either one hides the card section until a later
     * merge shows it again.
     */
    private void getBusinessCardList() {
        //判断是否有网络
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/card/getRecommendList"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        // Either failed card request ends the refresh as failed.
                        mSmartRefreshLayoutHomePage.finishRefresh(false);
                        mLlHomeBusinessCar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("实力企业" + response);
                        PowerfulEnterpriseListBean couponBean = JSON.parseObject(response, PowerfulEnterpriseListBean.class);
                        if ("000".equals(couponBean.getCode())) {
                            //数据正常
                            List<BusinessCardBean> businessCardBeans = couponBean.getData();
                            // Replacing the cache contents before the merge keeps a refresh from
                            // doubling entries.
                            businessCardBeansRecommend.clear();
                            businessCardBeansRecommend.addAll(businessCardBeans);
                            setListBusinessCar();
                        }
                    }
                });
        // The second request needs a fresh builder so it does not reuse the first request's URL.
        getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/card/getTopManufactor"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        mSmartRefreshLayoutHomePage.finishRefresh(false);
                        mLlHomeBusinessCar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("置顶实力企业" + response);
                        PowerfulEnterpriseListBean couponBean = JSON.parseObject(response, PowerfulEnterpriseListBean.class);
                        if ("000".equals(couponBean.getCode())) {
                            //数据正常
                            List<BusinessCardBean> businessCardBeans = couponBean.getData();
                            businessCardBeansTopManufactor.clear();
                            businessCardBeansTopManufactor.addAll(businessCardBeans);
                            setListBusinessCar();
                        }
                    }
                });
    }

    /**
     * Rebuilds the shown list as top manufacturers followed by recommended cards. With 2 top and 3
     * recommended cached, the adapter shows 5 rows in that order, whichever response arrived last.
     * The section is hidden when both caches are empty.
     */
    private void setListBusinessCar() {
        // Builds the adapter if a response arrives before it exists.
        if (homeBusinessCardRecyclerAdapter==null){
            setHomeBusinessCardRecyclerAdapter();
        }
        businessCardBeanList.clear();
        businessCardBeanList.addAll(businessCardBeansTopManufactor);
        businessCardBeanList.addAll(businessCardBeansRecommend);
        homeBusinessCardRecyclerAdapter.notifyDataSetChanged();
        // A successful refresh is reported as soon as either card response has been merged.
        mSmartRefreshLayoutHomePage.finishRefresh(true);
        if (businessCardBeanList.size() == 0) {
            mLlHomeBusinessCar.setVisibility(View.GONE);
        } else {
            mLlHomeBusinessCar.setVisibility(View.VISIBLE);
        }
    }

    private void getEconomicData() {
        Map<String, String> params = new HashMap<>();
        // A single page of up to 999 rows fetches the whole futures list at once.
        params.put("size", "999");
        params.put("page", "0");
        LogUtils.i(InterfaceUrl.getInterfaceUrl("/futures/getList"));
        //判断是否有网络
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/futures/getList"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        // A failed futures load hides its section.
                        mSmartRefreshLayoutHomePage.finishRefresh(false);
                        mLlEconomicData.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("财经数据" + response);
                        EconomicDataBeanList couponBean = JSON.parseObject(response, EconomicDataBeanList.class);
                        if ("000".equals(couponBean.getCode())) {
                            //数据正常
                            List<EconomicDataBean> content = couponBean.getData().getContent();
                            // Builds the adapter if this response arrives before it exists.
                            if (economicDataRecyclerAdapter == null) {
                                setEconomicDataRecyclerAdapter();
                            }
                            economicDataBeanList.clear();
                            economicDataBeanList.addAll(content);
                            economicDataRecyclerAdapter.notifyDataSetChanged();
                            mSmartRefreshLayoutHomePage.finishRefresh(true);
                            if (content.size() > 0) {
                                mLlEconomicData.setVisibility(View.VISIBLE);
                                // The header time comes from the first row only.
                                mTvTime.setText("数据更新于" + DateUtils.convertToString(content.get(0).getUpdateTime(), "yyyy-MM-dd HH:mm:ss"));
                            } else {
                                mLlEconomicData.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the latest offers, refills offerList and starts the scroller when there are any.
     * Unlike the other loads, it does not call finishRefresh when it succeeds.
     */
    private void getOfferList() {
        //判断是否有网络
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/price/getNewPriceList"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed offer load leaves the last list and its visibility unchanged.
                        LogUtils.i("报价列表" + e.toString());
                        mSmartRefreshLayoutHomePage.finishRefresh(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("报价列表" + response);
                        LikeOfferBean likeOfferBean = JSON.parseObject(response, LikeOfferBean.class);
                        if ("000".equals(likeOfferBean.getCode())) {
                            List<OfferBean> offerBeans = likeOfferBean.getData();
                            if (offerRecyclerAdapter == null) {
                                setOfferRecyclerAdapter();
                            }
                            offerList.clear();
                            offerList.addAll(offerBeans);
                            offerRecyclerAdapter.notifyDataSetChanged();
                            if (offerList.size() > 0) {
                                mRecyclerViewOffer.start();
                                mLlHomeOffer.setVisibility(View.VISIBLE);
                            } else {
                                mLlHomeOffer.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches supplies of the current supplyType. Both a refresh and a tab change call it, so the
     * most recently selected tab decides the category.
     */
    private void getSupplyDemandList() {
        Map<String, String> params = new HashMap<>();
        params.put("supplyType", supplyType);
        LogUtils.i(params.toString());
        //判断是否有网络
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/getNewSupplyList"));
        getBuilder.params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("供应列表" + e.toString());
                        mSmartRefreshLayoutHomePage.finishRefresh(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("供应列表" + response);
                        SupplyDemandRecommendBean supplyDemandBeans = JSON.parseObject(response, SupplyDemandRecommendBean.class);
                        // A non-"000" code ends the refresh as failed and keeps the previous list.
                        if (!"000".equals(supplyDemandBeans.getCode())) {
                            mSmartRefreshLayoutHomePage.finishRefresh(false);
                            return;
                        }
                        List<SupplyDemandBean> dataBeans = supplyDemandBeans.getData();
                        // The supply adapter is built lazily here, on the first successful
                        // response.
                        if (supplyRecyclerAdapter == null) {
                            setSupplyRecyclerAdapter();
                        }
                        supplyDemandBeanList.clear();
                        supplyDemandBeanList.addAll(dataBeans);
                        supplyRecyclerAdapter.notifyDataSetChanged();
                        mSmartRefreshLayoutHomePage.finishRefresh(true);

                        if (dataBeans.size() == 0) {
                            mLlHomeSupplyDemand.setVisibility(View.VISIBLE);
                        } else {
                            mLlHomeSupplyDemand.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Handles every shortcut tap. MainActivity may block a tap first through showTipsDialog.
     */
    @OnClick({R.id.id_btn_clean, R.id.id_btn_chemical_fiber, R.id.id_btn_equipment,
            R.id.id_btn_accessories, R.id.id_btn_packing_station, R.id.id_ll_news_information,
            R.id.id_ll_news_business_card, R.id.id_ll_news_equipment, R.id.id_ll_news_accessories,
            R.id.id_ll_news_circle, R.id.id_ll_news_offer, R.id.id_tv_news_switch_version,
            R.id.id_ll_more_offer, R.id.id_ll_more_business_card, R.id.id_ll_customer_service,
            R.id.id_ll_video})
    public void onClick(View view) {
        MainActivity homeActivity = (MainActivity) getLifecycleActivity();
        if (homeActivity.showTipsDialog()) {
            return;
        }
        switch (view.getId()) {
            // Each factory button opens the same list screen with a category id and its display
            // title. The ids are not in button order: the packing station sends "4" and
            // accessories sends "5".
            case R.id.id_btn_clean:
                startActivity(new Intent(mActivity, ManufactorListActivity.class)
                        .putExtra("manufacturerClassificationId", "1")
                        .putExtra("manufacturerClassificationName", "清洗厂"));
                break;
            case R.id.id_btn_chemical_fiber:
                startActivity(new Intent(mActivity, ManufactorListActivity.class)
                        .putExtra("manufacturerClassificationId", "2")
                        .putExtra("manufacturerClassificationName", "化纤厂"));
                break;
            case R.id.id_btn_equipment:
                startActivity(new Intent(mActivity, ManufactorListActivity.class)
                        .putExtra("manufacturerClassificationId", "3")
                        .putExtra("manufacturerClassificationName", "设备厂"));
                break;
            case R.id.id_btn_accessories:
                startActivity(new Intent(mActivity, ManufactorListActivity.class)
                        .putExtra("manufacturerClassificationId", "5")
                        .putExtra("manufacturerClassificationName", "辅料配件厂"));
                break;
            case R.id.id_btn_packing_station:
                startActivity(new Intent(mActivity, ManufactorListActivity.class)
                        .putExtra("manufacturerClassificationId", "4")
                        .putExtra("manufacturerClassificationName", "打包站"));
                break;
            case R.id.id_ll_news_business_card:
                // These entries post a MinaSwitchFragmentBus carrying a number to the default
                // EventBus instead of opening a screen; whatever receives the event decides what
                // to show.
                EventBus.getDefault().post(new MinaSwitchFragmentBus(3));
                break;
            case R.id.id_ll_news_information:
                UiManager.startActivity(mActivity, InformationListActivity.class);
                break;
            case R.id.id_ll_news_equipment:
                UiManager.startActivity(mActivity, EquipmentListActivity.class);
                break;
            case R.id.id_ll_news_accessories:
                UiManager.startActivity(mActivity, AccessoriesListActivity.class);
                break;
            // Both offer entries post the same event.
            case R.id.id_ll_news_offer:
            case R.id.id_ll_more_offer:
                EventBus.getDefault().post(new MinaSwitchFragmentBus(2));
                break;
            case R.id.id_ll_news_circle:
                EventBus.getDefault().post(new MinaSwitchFragmentBus(1));
                break;
            case R.id.id_tv_news_switch_version:
                switchVersion();
                break;
            case R.id.id_ll_more_business_card:
                UiManager.startActivity(mActivity, PowerfulEnterpriseActivity.class);
                break;
            case R.id.id_ll_customer_service:
                // The customer service screen receives the type extra "CUSTOMER_SERVICE".
                startActivity(new Intent(mActivity, CustomerServiceActivity.class).putExtra("type", "CUSTOMER_SERVICE"));
                break;
            case R.id.id_ll_video:
                UiManager.startActivity(mActivity, VideoInformationActivity.class);
                break;
        }
    }

    /**
     * Saves the flipped mode before calling switchVersionView, because that method reads the mode
     * back from preferences; reversing the order would redraw the old mode. MainActivity is then
     * told to apply the change as well.
     */
    private void switchVersion() {
        SharedPreferencesHelper.saveOldAndNew(!oldAndNew);
        switchVersionView();
        MainActivity homeActivity = (MainActivity) getLifecycleActivity();
        homeActivity.setOldAndNew();
    }
}
