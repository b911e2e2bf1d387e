/*
 * Shows a paged, pull-to-refresh list of recommended business cards, filtered by a district chosen
 * in an area popup, a user type and a search keyword. Each load goes through loadData, and the
 * caller first sets the refresh or LoadMore flag. The response then replaces or extends
 * businessCardBeanList, the list the adapter displays, and finishFailedLoad resets the flags and
 * the page when a load fails. Tapping a card fetches its detail and opens
 * ManufacturerDetailsActivity with it. The right title text either posts a join request or opens
 * the editor, depending on a flag kept in SPUtils under "powerfulEnterpriseApply".
 */
package com.tellalin.offer.ui.activity.businesscard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.arealibrary.view.AreaLinkageMenuPoup;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.businesscard.HomeBusinessCardRecyclerAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.businesscard.BusinessCardBean;
import com.tellalin.offer.entity.businesscard.BusinessCardListBean;
import com.tellalin.offer.entity.businesscard.CardDetailBean;
import com.tellalin.offer.utlis.CheckLoginDialog;
import com.tellalin.offer.view.ClearWriteEditText;
import com.tellalin.offer.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 实力企业
 */
public class PowerfulEnterpriseActivity extends MyBaseActivity
        implements AreaLinkageMenuPoup.OnAreaLinkageMenuClickListener, View.OnClickListener {

    /*标题*/
    TitleBuilderView titleBuilder;
    /**
     * Shows the chosen area name; taps on it reach onViewClicked through the binding class.
     */
    @BindView(R.id.id_tv_select_area)
    TextView mAreaNameTv;//地区选择

    @BindView(R.id.id_recycler_view_home_business_car)
    RecyclerView mRecyclerViewHomeBusinessCard;
    /**
     * Holds the same list instance as businessCardBeanList, so the list must be changed in place
     * (clear/addAll) and followed by notifyDataSetChanged; replacing the field alone would leave
     * the adapter showing the old list.
     */
    private HomeBusinessCardRecyclerAdapter homeBusinessCardRecyclerAdapter;
    @BindView(R.id.id_et_search)
    ClearWriteEditText mEtSearch;
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Zero-based page index sent as "page". It is reset to 0 on refresh and raised before a
     * load-more, and finishFailedLoad lowers it again if that load-more fails: page 2, load-more
     * sets 3, failure returns it to 2.
     */
    int page = 0;
    /**
     * LoadMore and refresh tell onResponse whether to append or replace; both are cleared after
     * every successful response and every failure path.
     */
    boolean LoadMore = false;
    boolean refresh = false;
    private AreaLinkageMenuPoup mAreaPopupWindow;//地区选择菜单
    private List<BusinessCardBean> businessCardBeanList = new ArrayList<>();

    /**
     * An empty district sends no area filter; OnLinkageMenuClickListener maps "全国" to it.
     */
    private String district = "";//地区
    private String identityID = "";//身份
    private String keyWord = "";//搜索
    /**
     * In-memory copy of the stored join flag; the right title button reads it at click time to
     * choose between applying and editing.
     */
    boolean powerfulEnterpriseApply;

    @Override
    protected int initLayout() {
        return R.layout.activity_powerful_enterprise;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewHomeBusinessCard.setLayoutManager(manager);

        // Created once here; its click listener is attached in initListener, and onDestroy
        // dismisses it and drops the reference.
        mAreaPopupWindow = new AreaLinkageMenuPoup(mActivity, null);
    }

    @Override
    protected void initTitle() {
        // The right text set here is overwritten in initData once the stored join flag is read.
        titleBuilder = new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("厂家推荐")
                .setRightText("免费加入")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        // The adapter must exist before the first response arrives, since onResponse fills the
        // list it shows.
        setHomeBusinessCardRecyclerAdapter();
        page = 0;
        // refresh is set before the request, so the response replaces the list.
        // Without it the first page would be neither replaced nor appended.
        refresh = true;
        loadData();//加载列表
        // Reads the persisted flag, defaulting to false when it was never stored.
        powerfulEnterpriseApply = SPUtils.get(mActivity, "powerfulEnterpriseApply", false);
        if (!powerfulEnterpriseApply) {//判断是否申请
            titleBuilder.setRightText("免费加入");
        } else {
            titleBuilder.setRightText("编辑资料");
        }

        titleBuilder.getRight_textview().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断有没有登录
                boolean isLogin = CheckLoginDialog.againJudgeLogin(mActivity);
                if (!isLogin) {//未登录
                    return;
                }
                // The flag is read at click time, so after a successful apply the same button
                // opens the editor.
                if (!powerfulEnterpriseApply) {
                    powerfulEnterpriseApply();
                } else {
                    UiManager.startActivity(mActivity, EditEnterpriseInformationActivity.class);
                }
            }
        });

    }

    /**
     * 实力企业申请
     */
    private void powerfulEnterpriseApply() {
        //检查网络是否可用
        boolean isNetAvailable = NetUtils.isNetAvailable(BaseApplication.getInstance());
        if (!isNetAvailable) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        // The Authorization header is added only when a token exists; without it the request is
        // sent unauthenticated.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        // Posts with no form parameters.
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/user/powerfulEnterpriseApply")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                String code = baseBean.getCode();
                // Only code "000" counts as success; any other code leaves the state untouched.
                if ("000".equals(code)) {

                    titleBuilder.setRightText("编辑资料");
                    // Persisting the flag makes the next initData show "编辑资料" instead of "免费加入".
                    SPUtils.put(mActivity, "powerfulEnterpriseApply", true);
                    powerfulEnterpriseApply = true;

                    UiManager.startActivity(mActivity, EditEnterpriseInformationActivity.class);
                }
            }
        });
    }

    //名片列表适配器
    private void setHomeBusinessCardRecyclerAdapter() {
        if (businessCardBeanList != null) {
            businessCardBeanList = new ArrayList<>();
        }
        // The adapter receives the freshly created list, and later loads mutate this same
        // instance.
        homeBusinessCardRecyclerAdapter = new HomeBusinessCardRecyclerAdapter(mActivity, businessCardBeanList);
        mRecyclerViewHomeBusinessCard.setAdapter(homeBusinessCardRecyclerAdapter);

        homeBusinessCardRecyclerAdapter.setOnItemClickListener((view, position) -> {
            //防止重复点击
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("circleId", "" + businessCardBeanList.get(position).getId());
            // getBusinessCardDetails reads the userId at this position from the shared list, so
            // position must still be valid for businessCardBeanList.
            getBusinessCardDetails(position);
        });
    }

    @Override
    protected void initListener() {
        mAreaPopupWindow.setOnAreaPopClickListener(this);

        // Both gestures go through loadData; only the page and flag set beforehand differ.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before loadData reads it. LoadMore is set before the call
                // as well.
                page++;
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                refresh = true;
                loadData();

            }
        });


        mEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Typing alone never searches. Only when the box is emptied after a keyword was
                // used is the keyword cleared and a refresh started, so the unfiltered list
                // returns.
                if (s.length() == 0) {
                    if (StringUtils.isNotEmpty(keyWord)) {
                        keyWord = "";
                        mSmartRefreshLayout.autoRefresh();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The keyword is re-read from the box on every load, so load-more keeps the current text
        // as the filter.
        keyWord = mEtSearch.getText().toString().trim();
        Map<String, String> paramsMap = new HashMap<>();

        // Ten items per page; with page 3 the server is asked for items 30 to 39.
        paramsMap.put("size", "10");
        paramsMap.put("page", page + "");
        paramsMap.put("district", district);
        paramsMap.put("userType", identityID);
        paramsMap.put("keyWord", keyWord);
        LogUtils.i(paramsMap.toString());
        //检查网络是否可用
        boolean isNetAvailable = NetUtils.isNetAvailable(BaseApplication.getInstance());
        if (!isNetAvailable) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stops both spinners and rolls back a failed load-more page even though no request
            // was sent.
            finishFailedLoad();
            return;
        }

        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/card/getRecommendAllList"))
                .params(paramsMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
                finishFailedLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("实力企业" + response);
                BusinessCardListBean businessCardListBean = JSON.parseObject(response, BusinessCardListBean.class);
                if ("000".equals(businessCardListBean.getCode())) {
                    List<BusinessCardBean> content = businessCardListBean.getData().getContent();
                    // Rebuilds the adapter if it is missing, so the list updates below always have
                    // a target.
                    if (homeBusinessCardRecyclerAdapter == null) {
                        setHomeBusinessCardRecyclerAdapter();
                    }
                    // On refresh the page-0 result replaces everything; on load-more it is
                    // appended after the items already shown.
                    if (refresh) {
                        businessCardBeanList.clear();
                        businessCardBeanList.addAll(content);
                        homeBusinessCardRecyclerAdapter.notifyDataSetChanged();
                    }
                    if (LoadMore) {
                        businessCardBeanList.addAll(content);
                        homeBusinessCardRecyclerAdapter.notifyDataSetChanged();
                    }
                    refresh = false;
                    LoadMore = false;

                    // Both finish calls are made because either a refresh or a load-more may be in
                    // progress.
                    mSmartRefreshLayout.finishRefresh(true);
                    mSmartRefreshLayout.finishLoadMore(true);
                    // When the server marks this page as the last one, the load-more footer is
                    // switched to its no-more-data state.
                    if (businessCardListBean.getData().getLast()) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    private void finishFailedLoad() {
        // Only a pure load-more rolls the page back; a refresh already reset it to 0.
        if (LoadMore && !refresh) {
            page--;
        }
        refresh = false;
        LoadMore = false;
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.finishLoadMore(false);
    }

    /**
     * 获取名片详细信息
     *
     * @param position
     */
    private void getBusinessCardDetails(int position) {
        // The detail request is keyed by the card's userId, not its id.
        String userId = businessCardBeanList.get(position).getUserId();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", userId);
        //检查网络是否可用
        boolean isNetAvailable = NetUtils.isNetAvailable(BaseApplication.getInstance());
        if (!isNetAvailable) {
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
                .params(paramsMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                CardDetailBean cardDetailBean = JSON.parseObject(response, CardDetailBean.class);
                // On success the whole detail bean is passed, serialized under "cardDetailBean",
                // to the details screen.
                if ("000".equals(cardDetailBean.getCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cardDetailBean", cardDetailBean);
                    UiManager.startActivity(mActivity, ManufacturerDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * These three ids are wired to this method by the binding class, each through a debounced
     * listener.
     */
    @OnClick({R.id.id_tv_select_area, R.id.id_tv_search, R.id.id_iv_return_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_select_area:
                //防止重复点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The area view toggles the popup: a tap shows it if hidden and dismisses it if
                // shown.
                if (!mAreaPopupWindow.isShowing()) {
                    mAreaPopupWindow.show(view, 0, 1);
                } else {
                    mAreaPopupWindow.dismiss();
                }
                break;
            case R.id.id_tv_search:
                //防止重复点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //搜索内容
                keyWord = mEtSearch.getText().toString().trim();
                // An empty keyword shows a prompt and starts no refresh.
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtil.showShort(mActivity, "请输入您要搜索的内容！");
                    return;
                }
                if (TextUtils.isEmpty(keyWord)) {
                    keyWord = "";
                }
                // autoRefresh triggers onRefresh, which resets the page and calls loadData, and
                // loadData reads the keyword from the box again.
                mSmartRefreshLayout.autoRefresh();

                break;
            case R.id.id_iv_return_top:
                //防止重复点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //滚动到顶部
                mRecyclerViewHomeBusinessCard.smoothScrollToPosition(0);

                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the left title image is handled; it closes the screen.
            case R.id.title_left_imageview:
                finish();
                break;
        }
    }

    @Override
    public void OnLinkageMenuClickListener(String areaId, String areaName) {
        mAreaNameTv.setText(areaName);
        // The filter uses the area name, not areaId; "全国" means no district filter.
        district = areaName;
        if ("全国".equals(areaName)) {
            district = "";
        }
        // The refresh reloads page 0 with the new district before the popup closes.
        mSmartRefreshLayout.autoRefresh();
        mAreaPopupWindow.dismiss();
    }

    @Override
    public void onDestroy() {
        // Calls super.onDestroy() before the popup cleanup below.
        super.onDestroy();

        if (mAreaPopupWindow != null) {
            // Dismisses the popup and drops its reference once the activity is destroyed.
            if (mAreaPopupWindow.isShowing()) {
                mAreaPopupWindow.dismiss();
            }
            mAreaPopupWindow = null;
        }
    }
}
