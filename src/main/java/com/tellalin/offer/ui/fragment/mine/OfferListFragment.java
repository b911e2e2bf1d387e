/*
 * Shows a paged list of quotes split by category tabs that come from the server, and a paged news
 * list when the tab named 资讯 is chosen. Both lists share one RecyclerView, and each loader puts
 * its own adapter back on the RecyclerView before it shows results. The category request builds
 * the tabs, selects the first one and loads its quotes. Tab picks, pull-to-refresh, load-more and
 * search all go through loadOfferData or loadInformationData. These methods share page, refresh,
 * LoadMore and offerInformation: a caller sets page and one flag, the response reads the flag to
 * replace or append and then clears both, and finishFailedLoad rolls them back on failure.
 */
package com.tellalin.offer.ui.fragment.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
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
import com.tellalin.arealibrary.view.AreaLinkageMenuPoup;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.news.InformationRecyclerAdapter;
import com.tellalin.offer.adapter.offer.OfferRecyclerAdapter;
import com.tellalin.offer.bus.AccessoryRefreshBus;
import com.tellalin.offer.bus.LoginInBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.classification.AllClassificationBean;
import com.tellalin.offer.entity.classification.AllClassificationContentBean;
import com.tellalin.offer.entity.news.InformationBean;
import com.tellalin.offer.entity.news.InformationListBean;
import com.tellalin.offer.entity.offer.OfferBean;
import com.tellalin.offer.entity.offer.OfferListBean;
import com.tellalin.offer.ui.activity.information.InformationDetailsActivity;
import com.tellalin.offer.ui.activity.information.OfferDetailsActivity;
import com.tellalin.offer.ui.activity.information.ReleaseOfferActivity;
import com.tellalin.offer.utlis.CheckLoginDialog;
import com.tellalin.offer.utlis.NoticeUtil;
import com.tellalin.offer.utlis.SetViewPermissionDialogUtils;
import com.tellalin.offer.view.AutoPollRecyclerView;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.view.WrapContentLinearLayoutManager;
import com.tellalin.offer.view.popup.IdentityPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfferListFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Backing list for the news adapter: a refresh clears and refills it, and a load-more appends
     * to it; item clicks read it by position.
     */
    List<InformationBean> informationBeanList = new ArrayList<>();

    InformationRecyclerAdapter informationRecyclerAdapter;
    //标记是加载更多  =  LoadMore
    boolean LoadMore = false;
    //标记是下拉刷新
    boolean refresh = false;
    //是否加载显示资讯
    boolean offerInformation = false;

    /**
     * Shared by the quote and news adapters; only one of them is attached at a time, and each
     * loader swaps its own adapter in.
     */
    @BindView(R.id.id_recycler_view_offer)
    RecyclerView mRecyclerViewOffer;
    @BindView(R.id.id_et_search)
    EditText mEtSearch;
    @BindView(R.id.id_smart_refresh_layout_offer)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.title_left_imageview)
    ImageView leftImageview;
    @BindView(R.id.id_tab_information)
    TabLayout mTabInformation;
    @BindView(R.id.id_ll_old_express_news)
    LinearLayout mLlOldExpressNews;
    @BindView(R.id.id_tv_old_express_news)
    AutoPollRecyclerView mRecyclerViewOldExpressNews;
    private TitleBuilderView mTitleView;
    /**
     * Tab titles in the same order as oneLevelClassificationList, so an index found here is also
     * an index into the category list.
     */
    private ArrayList<String> mTitleDatas;
    private ArrayList<TabLayout.Tab> mTabList;

    /**
     * Backing list for the quote adapter; getOfferDetails reads the clicked offer from it by
     * position.
     */
    private List<OfferBean> offerList = new ArrayList<>();

    private OfferRecyclerAdapter offerRecyclerAdapter;
    private List<AllClassificationContentBean> oneLevelClassificationList = new ArrayList<>();  //一级分类
    /**
     * Id of the selected category, sent as the category parameter; it keeps its old value when the
     * category list is empty.
     */
    private String category = "";
    /**
     * Read again from the search box on every quote load, so the typed text applies to refresh and
     * load-more alike.
     */
    private String keyWord = "";

    /**
     * Zero-based page index sent with each list request; it is reset to 0 for a fresh list, raised
     * by one for load-more, and lowered back if that load fails.
     */
    private int page = 0;
    TitleBuilderView titleBuilderView;

    private AreaLinkageMenuPoup mAreaPopupWindow;
    private IdentityPopupWindow mIdentityPopupWindow;

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_information_list;
    }

    @Override
    protected void initBundle() {
    }


    @Override
    protected void initView() {
        // Vertical list with a divider between rows; initData attaches the adapter afterwards.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mActivity);
        //设置排列方式为竖直排列
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewOffer.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        //绑定layoutManager
        mRecyclerViewOffer.setLayoutManager(layoutManager);
    }


    @Override
    protected void initData() {


        // The news adapter is attached first and the quote adapter replaces it at the end, so the
        // list starts in quote mode; the category request is asynchronous and only fills the list
        // when its response arrives.
        setNewsRecyclerAdapter();

        getClassificationModule();

        setTitle();

        NoticeUtil.setNoticeView(mLlOldExpressNews, mRecyclerViewOldExpressNews, mActivity, "1");

        setOfferRecyclerAdapter();


    }

    /**
     * 拿到全部分类  动态设定tab 展示
     */
    private void getClassificationModule() {
        Map<String, String> parameterMap = new HashMap<>();
        parameterMap.put("module", "1");

        // Without a network the request is skipped after a toast, so no tabs are built on this
        // path.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {//如果获取到过token 就放在请求头里面
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());//如果获取到过token 就放在请求头里面  Bearer
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/category/getList/root/all"))
                .params(parameterMap)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("报价分类" + e.toString());
                        // On failure the tabs are built from whatever the category list already
                        // holds, and only when it holds at least one category.
                        if (!oneLevelClassificationList.isEmpty()) {
                            setTabSupplyDemand();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("报价分类" + response);
                        AllClassificationBean allCommodityBean = JSON.parseObject(response, AllClassificationBean.class);

                        // Tabs are rebuilt only on code "000"; any other code leaves the category
                        // list and the tabs as they were.
                        if ("000".equals(allCommodityBean.getCode())) {
                            // Clearing first keeps repeated successful calls from duplicating
                            // categories.
                            oneLevelClassificationList.clear();
                            oneLevelClassificationList.addAll(allCommodityBean.getData().getContent());
                            setTabSupplyDemand();
                        }
                    }
                });

    }

    /*
     * 动态设定tab 展示
     *
     * */
    private void setTabSupplyDemand() {
        // Titles are taken in list order, so tab i matches category i.
        mTitleDatas = new ArrayList<>();
        for (AllClassificationContentBean allClassificationContentBean : oneLevelClassificationList) {
            mTitleDatas.add(allClassificationContentBean.getCategoryName());
        }
        mTabInformation.setTabMode(TabLayout.MODE_AUTO);
        mTabList = new ArrayList<>();

        for (String title : mTitleDatas) {
            mTabList.add(mTabInformation.newTab().setText(title));
        }
        for (TabLayout.Tab tab : mTabList) {
            mTabInformation.addTab(tab);
        }
        // Needs at least one category because of get(0). The listener is attached only afterwards,
        // so on the first build this selection does not reach onTabSelected; the first category is
        // loaded directly below instead.
        mTabInformation.selectTab(mTabList.get(0));
        offerInformation = false;
        setOneClassificationData(0);
        mTabInformation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                String text = tab.getText().toString();//拿到导航栏的名字
                // The position is found by title text, so with duplicate titles the first match
                // wins; for example, titles [A, 资讯, B] with B picked give 2, and category becomes
                // the id of the third category.
                int position = mTitleDatas.indexOf(text);//拿到索引位置

                // The 资讯 tab switches to news mode and leaves category unchanged, so the earlier
                // category is still in place when a quote tab is picked again.
                if ("资讯".equals(text)) {
                    offerInformation = true;
                    setOneClassificationData(0);
                } else {
                    offerInformation = false;
                    setOneClassificationData(position);
                }
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        });
    }

    /*
     * 设置一级分类数据  动态设定tab 展示显示那个产品或者供求等
     *
     * */
    private void setOneClassificationData(int positon) {
        // Both branches start a fresh first page: page 0, the refresh flag set, and the
        // no-more-data state cleared so load-more works again.
        if (offerInformation) {
            mSmartRefreshLayout.resetNoMoreData();//重置没有更多数据的状态
            page = 0;
            refresh = true;
            loadInformationData();

        } else {
            page = 0;
            mSmartRefreshLayout.resetNoMoreData();//重置没有更多数据的状态
            refresh = true;
            // positon must be a valid index into the category list; with an empty list the
            // previous category is reused.
            if (oneLevelClassificationList.size() > 0) {
                category = oneLevelClassificationList.get(positon).getId();
            }
            loadOfferData();
        }
    }

    /*
     * 报价列表     recyclerAdapter
     * */
    private void setOfferRecyclerAdapter() {
        // Called from initData and again whenever a quote response finds the news adapter
        // attached.
        offerRecyclerAdapter = new OfferRecyclerAdapter(mActivity, offerList);
        mRecyclerViewOffer.setAdapter(offerRecyclerAdapter);
        offerRecyclerAdapter.setOnItemClickListener((view, position) -> {
            // A click opens details only for a logged-in user and not on a quick second tap;
            // position indexes offerList.
            boolean loginStatus = CheckLoginDialog.againJudgeLogin(mActivity);//判断是否login
            if (!loginStatus) {//如果 会员没登陆就提示 并且不给登陆直接跳出不执行接下来的代码。
                return;
            }
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            getOfferDetails(position);
        });
    }

    /*
     * 资讯列表展示
     * */
    private void setNewsRecyclerAdapter() {
        if (informationBeanList == null) {
            informationBeanList = new ArrayList<>();
        }
        // Called from initData and again whenever a news response finds the quote adapter
        // attached.
        informationRecyclerAdapter = new InformationRecyclerAdapter(mActivity, informationBeanList);
        mRecyclerViewOffer.setAdapter(informationRecyclerAdapter);

        informationRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            // The news id is passed as a string under the key "newsId", which the detail reads.
            bundle.putString("newsId", "" + informationBeanList.get(position).getId());
            // The share texts too, as InformationListActivity sends them: the detail's share reads both.
            bundle.putString("shareTitle", "" + informationBeanList.get(position).getTitle());
            bundle.putString("shareDesc", "" + informationBeanList.get(position).getCountent());
            UiManager.startActivity(mActivity, InformationDetailsActivity.class, bundle);
        });

    }


    /**
     * Path：/price/getDetail
     * 请求类型：get
     */
    private void getOfferDetails(int position) {
        // The offer is read at click time and captured by the callback, so the bundle describes
        // this offer even if the list changes before the response.
        OfferBean offerBean = offerList.get(position);
        String id = "" + offerBean.getId();

        Map<String, String> parameterMap = new HashMap<>();
        parameterMap.put("priceId", id);
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {//如果获取到过token 就放在请求头里面
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());//如果获取到过token 就放在请求头里面  Bearer
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/price/getDetail"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(parameterMap)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        try {
                            ToastUtil.showLong(BaseApplication.getInstance(), "获取详情失败，请稍后重试");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);

                        // On code "000" the response data string is passed under the key url,
                        // along with the offer id and share fields; "" + value turns a null into
                        // the text null.
                        if ("000".equals(baseBean.getCode())) {

                            Bundle bundle = new Bundle();
                            bundle.putString("url", baseBean.getData());
                            bundle.putString("detailsId", "" + offerBean.getId());
                            bundle.putString("shareDesc", "" + offerBean.getShareContent());
                            bundle.putString("shareTitle", "" + offerBean.getShareTitle());
                            bundle.putString("shareUrl", "" + offerBean.getShareUrl());
                            UiManager.startActivity(mActivity, OfferDetailsActivity.class, bundle);
                        } else {

                            //用户不符合查看条件
                            new SetViewPermissionDialogUtils(mActivity).setOfferViewPermissionDialog(baseBean, offerBean);
                        }

                    }
                });
    }


    /*
     * 设置Title
     * */
    private void setTitle() {

        // Rebuilt on each login event; the right text calls this fragment's onClick.
        titleBuilderView = new TitleBuilderView(getContentView())
                .setMiddleTitleText("报价")
                .setLeftImageRes(0)
                .setRightText("发布报价")
                .setRightTextListener(this);
        setAdministrators();
    }

    private void setAdministrators() {
        //先判断那些显示，那些隐藏
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            if (JGApplication.getUserTypeBean() != null) {
                if (JGApplication.getUserTypeBean().getData().isPublish()) {
                    titleBuilderView.getRight_textview().setVisibility(View.VISIBLE);
                } else {
                    titleBuilderView.getRight_textview().setVisibility(View.GONE);
                }

            } else {
                titleBuilderView.getRight_textview().setVisibility(View.GONE);
            }
        } else {
            titleBuilderView.getRight_textview().setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {

                // The flag is set before the request is made, so a request that cannot start can
                // clear it again. It is read in the response callback.
                page++;
                LoadMore = true;
                // Load-more continues the mode that is showing, using the current category and
                // keyword.
                if (offerInformation) {
                    loadInformationData();
                } else {
                    loadOfferData();
                }
            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {

                // Refresh reloads the first page of whichever mode is showing; for example, on
                // page 3 of quotes a pull sets page 0 and the response replaces offerList.
                page = 0;
                refresh = true;
                if (offerInformation) {
                    loadInformationData();
                } else {
                    loadOfferData();
                }
            }
        });
    }


    /**
     * 加载资讯
     */
    private void loadInformationData() {

        Map<String, String> parameterMap = new HashMap<>();
        parameterMap.put("page", page + "");
        // News pages hold 10 items and quote pages hold 15.
        parameterMap.put("size", "10");
        parameterMap.put("status", "1");
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stops the spinner and undoes a load-more page step, because no response will arrive
            // to do it.
            finishFailedLoad();
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {//如果获取到过token 就放在请求头里面
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());//如果获取到过token 就放在请求头里面  Bearer
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/news/getList"))
                .params(parameterMap)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        finishFailedLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("最新资讯" + response);
                        InformationListBean informationListBean = JSON.parseObject(response, InformationListBean.class);

                        // The news content is applied whatever the returned code.
                        List<InformationBean> content = informationListBean.getData().getContent();

                        // The news adapter goes back on the shared RecyclerView when the quote
                        // adapter took it over.
                        if (mRecyclerViewOffer.getAdapter() != informationRecyclerAdapter) {
                            setNewsRecyclerAdapter();
                        }
                        // refresh replaces the list and LoadMore appends to it; one flag is set by
                        // the caller before each load.
                        if (refresh) {//判断是否是下拉刷新重新获取数据上屏
                            informationBeanList.clear();
                            informationBeanList.addAll(content);
                            informationRecyclerAdapter.notifyDataSetChanged();
                        }

                        if (LoadMore) {//判断是否是否是上拉刷新加载数据上屏
                            informationBeanList.addAll(content);
                            informationRecyclerAdapter.notifyDataSetChanged();
                        }
                        // Both flags are cleared so that a later response is not treated as this
                        // one.
                        refresh = false;
                        LoadMore = false;

                        // Both finish calls are made because either gesture may have started the
                        // load; isLast then blocks further load-more until resetNoMoreData.
                        mSmartRefreshLayout.finishRefresh(true);
                        mSmartRefreshLayout.finishLoadMore(true);
                        if (informationListBean.getData().isLast()) {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * 加载报价
     */
    private void loadOfferData() {

        // Each quote request sends the category, status 1, page size 15, the page and the search
        // text, which is an empty string when the box is empty.
        Map<String, String> map = new HashMap<>();
        map.put("category", category);
        map.put("status", "1");
        map.put("size", "15");//请求的分页数
        map.put("page", page + "");//请求的页数
        keyWord = mEtSearch.getText().toString();//接收字符串
        if (TextUtils.isEmpty(keyWord)) {
            keyWord = "";
        }
        map.put("title", keyWord);
        LogUtils.i(map.toString());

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
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {//如果获取到过token 就放在请求头里面
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());//如果获取到过token 就放在请求头里面  Bearer
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/price/getList")).params(map).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("报价列表" + e.toString());
                finishFailedLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("报价列表" + response);
                OfferListBean offerListBean = JSON.parseObject(response, OfferListBean.class);

                // A code other than "000" is handled as a failure, which also undoes a load-more
                // page step.
                if ("000".equals(offerListBean.getCode())) {
                    List<OfferBean> content = offerListBean.getData().getContent();
                    // The quote adapter goes back on the list when the news adapter took it over.
                    if (mRecyclerViewOffer.getAdapter() != offerRecyclerAdapter) {
                        setOfferRecyclerAdapter();
                    }
                    if (refresh) {//判断是否是下拉刷新重新获取数据上屏
                        offerList.clear();
                        offerList.addAll(content);
                        offerRecyclerAdapter.notifyDataSetChanged();
                    }

                    if (LoadMore) {//判断是否是否是上拉刷新加载数据上屏
                        offerList.addAll(content);
                        offerRecyclerAdapter.notifyDataSetChanged();
                    }
                    refresh = false;
                    LoadMore = false;

                    mSmartRefreshLayout.finishRefresh(true);
                    mSmartRefreshLayout.finishLoadMore(true);
                    if (offerListBean.getData().getLast()) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    finishFailedLoad();
                }
            }
        });


    }


    @OnClick({R.id.id_tv_search, R.id.id_iv_return_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return_top://返回顶部
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Jumps back to the first row of whichever adapter is attached.
                mRecyclerViewOffer.smoothScrollToPosition(0);
                break;
            case R.id.id_tv_search://按键 搜索
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                keyWord = mEtSearch.getText().toString();//接收字符串
                if (TextUtils.isEmpty(keyWord)) {
                    keyWord = "";
                }
                page = 1;

                // autoRefresh runs the onRefresh listener, and loadOfferData reads the search box
                // itself, so the new keyword applies to the reloaded quote list; in news mode the
                // keyword is not sent.
                mSmartRefreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * Login changes the token and the user type, so the title is rebuilt to re-check whether the
     * publish text is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginInBus emp) {
        setTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {
        // Only the title's right text is handled; it opens the release screen after the login and
        // profile checks, and each check stops here when it fails.
        if (v.getId() == R.id.title_right_textview) {

            boolean loginStatus = CheckLoginDialog.againJudgeLogin(mActivity);//判断是否login
            if (!loginStatus) {//如果 会员没登陆就提示 并且不给登陆直接跳出不执行接下来的代码。
                return;
            }

            boolean is_the_data_perfect = CheckLoginDialog.isTheDataPerfect(mActivity);//判断会员的信息是否完善，没有完善直接跳转完善信息页面
            if (!is_the_data_perfect) {
                return;
            }
            UiManager.startActivity(mActivity, ReleaseOfferActivity.class);

        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(AccessoryRefreshBus accessoryRefreshBus) {
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Undoes the step a failed load made: page goes back by one only for load-more. For example, a
     * scroll moves page from 2 to 3 and an error sets it back to 2. Both flags are then cleared
     * and both spinners stop as failed.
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
