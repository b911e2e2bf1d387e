/*
 * Shows a paged, searchable list of circle posts that can be filtered by district, together with
 * an advertisement list, a banner and a notice ticker, and keeps that list in step with bus
 * events. initView attaches the two vertical lists and the area popup. initData reads an optional
 * keyword from the host activity's intent and requests page 0 with refresh set. After that, the
 * pull-to-refresh layout drives further pages through loadData. page, keyWord, district and the
 * refresh/LoadMore flags are shared across these paths, and loadData's callback reads the flags to
 * decide whether to replace or append to circleBeanList. Bus events either remove one entry
 * locally or refetch one entry and swap it in by id.
 */
package com.tellalin.offer.ui.fragment.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.banner.BannerView;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.base.BaseFragment;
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
import com.tellalin.offer.adapter.circle.CircleAdvertisementListRecyclerAdapter;
import com.tellalin.offer.adapter.circle.CircleListRecyclerAdapter;
import com.tellalin.offer.bus.CircleListBus;
import com.tellalin.offer.bus.CircleRefreshBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.advertisement.AdvertisementBean;
import com.tellalin.offer.entity.advertisement.AdvertisementListBean;
import com.tellalin.offer.entity.circle.CircleBean;
import com.tellalin.offer.entity.circle.CircleDetailsBean;
import com.tellalin.offer.entity.circle.CircleListBean;
import com.tellalin.offer.ui.activity.circle.CircleReleaseActivity;
import com.tellalin.offer.utlis.CheckLoginDialog;
import com.tellalin.offer.utlis.CircleActionUtils;
import com.tellalin.offer.utlis.NoticeUtil;
import com.tellalin.offer.utlis.SetAdvertisementViewUtil;
import com.tellalin.offer.view.AutoPollRecyclerView;
import com.tellalin.offer.view.ClearWriteEditText;
import com.tellalin.offer.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onClick serves the title bar's right-hand image and text, and OnLinkageMenuClickListener
 * receives the area chosen in the popup.
 */
public class CircleListFragment extends BaseFragment
        implements View.OnClickListener, AreaLinkageMenuPoup.OnAreaLinkageMenuClickListener {
    @BindView(R.id.id_recycler_view_circle_advertisement_list)
    RecyclerView mRecyclerViewCircleAdvertisementList;
    @BindView(R.id.id_iv_advertisement)
    BannerView bannerView;
    @BindView(R.id.id_ll_list_search)
    LinearLayout mLLSearch;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.circle_list_keyword_et)
    ClearWriteEditText mEtSearch;
    @BindView(R.id.id_tv_search)
    TextView mTvSearch;
    @BindView(R.id.id_recycler_view_circle_list)
    RecyclerView mRecyclerViewCircleList;
    @BindView(R.id.id_smart_refresh_layout_circle_list)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.id_scroll_view)
    MyScrollView myScrollView;
    @BindView(R.id.id_ll_old_express_news)
    LinearLayout mLlOldExpressNews;
    @BindView(R.id.id_tv_old_express_news)
    AutoPollRecyclerView mRecyclerViewOldExpressNews;

    /**
     * These flags tell loadData's callback whether to replace or append. Each is set just before a
     * request starts and both are cleared when a response or error comes back.
     */
    boolean LoadMore = false;
    boolean refresh = false;
    /**
     * Created in setCircleRecyclerAdapter; loadData's callback builds it there too if it is still
     * null when a page arrives.
     */
    CircleListRecyclerAdapter circleListRecyclerAdapter;
    /**
     * The adapter holds this same list object, which is only mutated in place and never
     * reassigned, so notifyDataSetChanged is enough for the adapter to see each change.
     */
    List<CircleBean> circleBeanList = new ArrayList<>();
    /**
     * Zero-based page number sent to the server; onLoadMore raises it before a request and
     * finishFailedLoad lowers it back if that request fails.
     */
    private int page = 0;
    /**
     * An empty string means no district filter; it is sent as the "district" parameter.
     */
    private String district = "";
    private ArrayList<String> imageList;
    /**
     * Advertisements from the last /ad/getList response that returned a non-empty list.
     */
    private List<AdvertisementBean> content;
    /**
     * Sent as the "title" parameter; it is re-read from the search box on every refresh and
     * load-more.
     */
    private String keyWord = "";

    @Override
    protected void initView() {
        // Each RecyclerView gets its own LayoutManager, because one manager cannot be attached to
        // two RecyclerViews.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mActivity);
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewCircleAdvertisementList.setLayoutManager(linearLayoutManager1);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mActivity);
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewCircleList.setLayoutManager(linearLayoutManager2);
        // initListener attaches this fragment as the popup's listener, so it relies on the popup
        // having been created here.
        mAreaPopupWindow = new AreaLinkageMenuPoup(mActivity, null);
        // The right-hand image and text of the title bar both route to this fragment's onClick.
        new TitleBuilderView(getContentView()).setMiddleTitleText("圈子").setRightText("免费发布").setRightImageRes1(R.mipmap.icon_release_supply).setRightImage1Listener(this).setRightTextListener(this);

    }

    @Override
    protected void initData() {
        NoticeUtil.setNoticeView(mLlOldExpressNews, mRecyclerViewOldExpressNews, mActivity, "3");

        // getStringExtra returns null when the extra is absent, so the else branch resets keyWord
        // to "" and a null title is never sent.
        if (!TextUtils.isEmpty(keyWord = getLifecycleActivity().getIntent().getStringExtra("keyWord"))) {
            mEtSearch.setText(keyWord);
        } else {
            keyWord = "";
        }
        // Binds the adapter to circleBeanList before the first request, so the response only has
        // to fill the list and notify.
        setCircleRecyclerAdapter();
        page = 0;
        // The flag is set before loadData() so that it is already set when onResponse reads it
        // and the first page replaces the list.
        refresh = true;
        loadData();
        // A new helper is built on each call with fixed arguments, the last being the largest int
        // as a string; onRefresh repeats this call so the banner reloads along with the list.
        new SetAdvertisementViewUtil(mActivity, bannerView, 5, 2).loadSupplyDemandAdvertisement("5", Integer.MAX_VALUE + "");
        loadSupplyDemandAdvertisement();
    }

    /**
     * 获取广告列表
     */
    private void loadSupplyDemandAdvertisement() {
        // Requests the first page of at most 10 advertisements for position "5" and type "1".
        HashMap<String, String> advertisemengMap = new HashMap<>();
        advertisemengMap.put("position", "5");
        advertisemengMap.put("size", "10");
        advertisemengMap.put("page", "0");
        advertisemengMap.put("type", "1");

        // When offline, the method shows a toast and returns without a request, so any
        // advertisement list already shown stays.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        // The Authorization header is added only when a token is stored; otherwise the request
        // goes out without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder
                .url(InterfaceUrl.getInterfaceUrl("/ad/getList"))
                .params(advertisemengMap)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, and the advertisement list is left as it was.
                        LogUtils.i("广告列表" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("广告列表" + response);
                        // The generic envelope is parsed first just to check the code; only on
                        // "000" is the response parsed again into the typed bean.
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            AdvertisementListBean advertisementListBean = JSON.parseObject(response, AdvertisementListBean.class);
                            content = advertisementListBean.getData().getContent();
                            // A null or empty result keeps whatever adapter was set earlier rather
                            // than clearing the list.
                            if (content != null && content.size() > 0) {
                                setCircleAdvertisementListRecyclerAdapter();
                            }
                        }
                    }
                });
    }

    /**
     * 设置广告列表适配器
     */
    private void setCircleAdvertisementListRecyclerAdapter() {
        // A new adapter is set on every successful load instead of notifying an existing one.
        CircleAdvertisementListRecyclerAdapter circleAdvertisementListRecyclerAdapter = new CircleAdvertisementListRecyclerAdapter(mActivity, content);
        mRecyclerViewCircleAdvertisementList.setAdapter(circleAdvertisementListRecyclerAdapter);
    }

    private void setCircleRecyclerAdapter() {
        circleListRecyclerAdapter = new CircleListRecyclerAdapter(mActivity, circleBeanList);
        mRecyclerViewCircleList.setAdapter(circleListRecyclerAdapter);

        // position indexes circleBeanList directly, so the list and the adapter must stay in step.
        circleListRecyclerAdapter.setOnItemClickListener((view, position) -> {
            // Ignores a tap that comes too soon after the previous one.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            CircleActionUtils.openDetails(mActivity, circleBeanList.get(position));
        });
    }

    @Override
    protected void initListener() {
        mAreaPopupWindow.setOnAreaPopClickListener(this);
        // Each gesture sets its own flag just before loadData, and the shared callback clears both
        // flags when it finishes.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; on failure finishFailedLoad moves it
                // back, so page 3 → 4 that fails returns to 3.
                page++;
                // Text typed into the box applies here even if the search button was never
                // pressed.
                keyWord = mEtSearch.getText().toString().trim();
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                new SetAdvertisementViewUtil(mActivity, bannerView, 5, 2).loadSupplyDemandAdvertisement("5", Integer.MAX_VALUE + "");
                // A refresh always restarts from page 0 with the trimmed text from the search box.
                page = 0;
                keyWord = mEtSearch.getText().toString().trim();
                refresh = true;
                loadData();
            }
        });
    }

    /**
     * Fetches one page of circles using the current page, keyWord and district fields. Whether the
     * result replaces or extends the list is decided by the refresh/LoadMore flag the caller set
     * beforehand.
     */
    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("size", "10");
        params.put("title", keyWord);
        params.put("district", district);
        // Every request asks for status "1" and pages of 10 items.
        params.put("status", "1");

        LogUtils.i(params.toString());

        // When offline, finishFailedLoad stops both spinners, clears the flags and undoes a
        // load-more page increment.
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
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder
                .url(InterfaceUrl.getInterfaceUrl("/circle/getList"))
                .params(params);
        getBuilder.build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("圈子列表" + e.toString());
                finishFailedLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("圈子列表" + response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                // Any code other than "000" leaves the list, the flags and the refresh layout as
                // they are.
                if ("000".equals(baseBean.getCode())) {
                    CircleListBean serviceListBean = JSON.parseObject(response, CircleListBean.class);
                    List<CircleBean> content = serviceListBean.getData().getContent();
                    // Makes sure an adapter is bound before the list is mutated and notified
                    // below.
                    if (circleListRecyclerAdapter == null) {
                        setCircleRecyclerAdapter();
                    }

                    // On refresh the list is replaced: with 25 items shown and 10 returned, 10
                    // remain.
                    if (refresh) {
                        circleBeanList.clear();
                        circleBeanList.addAll(content);
                        circleListRecyclerAdapter.notifyDataSetChanged();
                    }

                    // On load-more the page is appended: 20 items plus 10 returned gives 30.
                    if (LoadMore) {
                        circleBeanList.addAll(content);
                        circleListRecyclerAdapter.notifyDataSetChanged();
                    }

                    // The flags are cleared before the spinners are finished, so a gesture that
                    // starts next sets its own flag cleanly.
                    refresh = false;
                    LoadMore = false;
                    // Both indicators are finished because the callback does not record which
                    // gesture started the request.
                    mSmartRefreshLayout.finishRefresh(true);
                    mSmartRefreshLayout.finishLoadMore(true);
                    // When the server marks this page as the last, the footer stops offering more
                    // pages.
                    if (serviceListBean.getData().isLast()) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_circle_list;
    }

    @Override
    protected boolean registerEventBus() {
        // Opting in lets the two @Subscribe handlers below receive CircleListBus and
        // CircleRefreshBus events.
        return true;
    }

    private AreaLinkageMenuPoup mAreaPopupWindow;

    /**
     * Each of these four views is guarded against rapid repeat taps.
     */
    @OnClick({R.id.id_iv_return_top, R.id.id_ll_circle, R.id.id_tv_address, R.id.id_tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return_top:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    // Scrolls the outer MyScrollView, which holds both lists, back to the top.
                    myScrollView.fullScroll(View.FOCUS_UP);//滚动到顶部
                }
                break;
            case R.id.id_ll_circle:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    // Opening the release screen needs both a positive login check and a positive
                    // profile check; if either returns false, nothing happens.
                    if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                        return;
                    }
                    if (!CheckLoginDialog.isTheDataPerfect(mActivity)) {
                        return;
                    }

                    UiManager.startActivity(mActivity, CircleReleaseActivity.class);
                }
                break;
            case R.id.id_tv_address:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    // The same view toggles the popup, which is shown anchored to the search bar
                    // with no offset.
                    if (!mAreaPopupWindow.isShowing()) {
                        mAreaPopupWindow.show(mLLSearch, 0, 0);
                    } else {
                        mAreaPopupWindow.dismiss();
                    }
                }
                break;
            case R.id.id_tv_search:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                } else {
                    // autoRefresh leads to onRefresh, which reads and trims the box again, so the
                    // search runs with the trimmed text.
                    if (TextUtils.isEmpty(keyWord = mEtSearch.getText().toString())) {
                        keyWord = "";
                    }

                    mSmartRefreshLayout.autoRefresh();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_imageview1:
            case R.id.title_right_textview:
                // Uses the same login and profile gate as id_ll_circle, but without the double-tap
                // guard.
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                } else {
                    if (!CheckLoginDialog.isTheDataPerfect(mActivity)) {
                        return;
                    }

                    UiManager.startActivity(mActivity, CircleReleaseActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void OnLinkageMenuClickListener(String province, String district) {
        // The label shows the chosen name even for "全国", while the filter itself is cleared to an
        // empty string.
        mTvAddress.setText(district);
        this.district = district;
        if ("全国".equals(district)) {
            this.district = "";
        }
        // autoRefresh runs onRefresh, which sets page back to 0 before loading, so the filtered
        // list starts from the first page.
        page = 1;
        mAreaPopupWindow.dismiss();
        mSmartRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleListBus messageEvent) {
        CircleActionUtils.onCircleListBus(mActivity, messageEvent, mTvSearch);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleRefreshBus messageEvent) {
        // Type 1 reloads everything, type 2 removes the post locally, type 3 refetches that one
        // post, and any other type is ignored.
        int type = messageEvent.getType();
        String circleId = messageEvent.getCircleId();
        switch (type) {
            case 1:
                mSmartRefreshLayout.autoRefresh();
                break;
            case 2:
                circleDelete(circleId);
                break;
            case 3:
                circleReplace(circleId);
                break;
            default:
                break;
        }
    }

    /**
     * 局部刷新
     *
     * @param circleId
     */
    private void circleDelete(String circleId) {
        // Removing through the iterator avoids a ConcurrentModificationException and removes every
        // entry whose id matches.
        Iterator<CircleBean> iterator = circleBeanList.iterator();
        while (iterator.hasNext()) {
            CircleBean next = iterator.next();
            if (next.getId().equals(circleId)) {
                iterator.remove();
            }
        }
        // Redraws the whole list, so the scroll position is kept while removed rows disappear.
        circleListRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * 局部刷新
     *
     * @param circleId
     */
    private void circleReplace(String circleId) {
        LogUtils.i("circleReplace");
        HashMap<String, String> params = new HashMap<>();
        params.put("circleId", circleId);

        // When offline, the stale entry simply stays in the list.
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
        getBuilder
                .url(InterfaceUrl.getInterfaceUrl("/circle/getDetail"));
        getBuilder.params(params)
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
                ToastUtil.showShort(mActivity, "获得失败");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                // The detail response is parsed straight into the typed bean, whose own code field
                // is checked before use.
                CircleDetailsBean circleBean = JSON.parseObject(response, CircleDetailsBean.class);
                if ("000".equals(circleBean.getCode())) {
                    CircleBean data = circleBean.getData();
                    // If the id is no longer in the list, for example after a refresh, addData
                    // changes nothing and the notify only redraws.
                    addData(data, circleId);
                    circleListRecyclerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 全部集合里替换局部刷新的
     *
     * @param circleBean
     */
    private void addData(CircleBean circleBean, String circleId) {
        // Every entry with a matching id is overwritten with the fetched object; calling equals on
        // circleId means an entry with a null id simply never matches.
        for (int i = 0; i < circleBeanList.size(); i++) {
            if (circleId.equals(circleBeanList.get(i).getId())
            ) {
                circleBeanList.set(i, circleBean);
            }
        }
    }

    /**
     * Rolls back the load-more page increment, so page 3 that fails becomes 2 again and the next
     * load-more retries page 3. It then clears both flags and finishes both spinners as failed.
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
