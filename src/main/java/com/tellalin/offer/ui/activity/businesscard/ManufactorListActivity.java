/*
 * Shows a paged list of enterprises for one manufacturer classification, whose id and title come
 * from the starting intent, and fetches them 10 at a time from a server list endpoint.
 * Pull-to-refresh, the search button, clearing the search box and picking an area all go through
 * autoRefresh to onRefresh and then loadData, while load-more bumps page first. The fields page,
 * refresh and LoadMore are shared between the gesture handlers, the async response and
 * finishFailedLoad, which together decide whether a page replaces or extends businessCardBeanList
 * and whether page rolls back. Tapping a row fetches that enterprise's detail and opens
 * ManufacturerDetailsActivity, and the title's right button either applies to join or opens the
 * edit screen.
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
 * description: 实力企业列表
 */

public class ManufactorListActivity extends MyBaseActivity implements AreaLinkageMenuPoup.OnAreaLinkageMenuClickListener, View.OnClickListener {

    /**
     * Not bound by annotation; created in initTitle, and initData uses it, so initTitle has to
     * have run before initData.
     */
    TitleBuilderView titleBuilder;
    @BindView(R.id.id_tv_select_area)
    TextView mAreaNameTv;                                 //  选择区域
    @BindView(R.id.id_recycler_view_home_business_car)
    RecyclerView mRecyclerViewHomeBusinessCard;           //   商务可视卡
    @BindView(R.id.id_et_search)
    ClearWriteEditText mEtSearch;                         //  搜索框
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private AreaLinkageMenuPoup mAreaPopupWindow;

    private HomeBusinessCardRecyclerAdapter homeBusinessCardRecyclerAdapter;
    /**
     * 分页页码
     **/
    int page = 0;
    /**
     * Set by onLoadMore so the response appends to the list and finishFailedLoad steps page back;
     * cleared after every response or failure.
     */
    boolean LoadMore = false;
    /**
     * Set before a first-page request so the response replaces the list contents; cleared after
     * every response or failure.
     */
    boolean refresh = false;
    /**
     * Cached copy of the stored flag that picks the right title button's label and action; the
     * apply response sets it to true.
     */
    boolean powerfulEnterpriseApply;

    /**  集合  **/
    private List<BusinessCardBean> businessCardBeanList = new ArrayList<>();

    /**
     * 地区
     */
    private String district = "";
    /**
     * 类型id
     */
    private String identityID = "";
    /**
     * 关键字
     */
    private String keyWord = "";
    /**
     * 使用厂商id
     */
    private String manufacturerClassificationId = "";
    /**
     * Shown as the screen title; the id above is sent with every list request.
     */
    private String manufacturerClassificationName = "";


    @Override
    protected int initLayout() {
        return R.layout.activity_powerful_enterprise;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewHomeBusinessCard.setLayoutManager(linearLayoutManager);
        // The listener is attached later in initListener, and the popup opens from the area label
        // in onViewClicked.
        mAreaPopupWindow = new AreaLinkageMenuPoup(mActivity, null);

    }

    @Override
    protected void initTitle() {
        // Both values are read from the intent that started this activity; getStringExtra gives
        // null when an extra is absent.
        manufacturerClassificationId = getIntent().getStringExtra("manufacturerClassificationId");
        manufacturerClassificationName = getIntent().getStringExtra("manufacturerClassificationName");

        titleBuilder = new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText(manufacturerClassificationName)
                .setLeftTextOrImageListener(this);

    }

    @Override
    protected void initData() {
        setHomeBusinessCardRecyclerAdapter();
        page = 0;
        // refresh is set before the request, so the first page replaces the list.
        refresh = true;
        loadData();

        // The stored flag defaults to false when never saved, giving the join label, otherwise the
        // edit label.
        powerfulEnterpriseApply = (boolean) SPUtils.get(mActivity, "powerfulEnterpriseApply", false);
        if (!powerfulEnterpriseApply) {
            titleBuilder.setRightText("免费加入");
        } else {
            titleBuilder.setRightText("编辑资料");
        }

        // The listener reads the field at click time, so after a successful apply the same button
        // opens the edit screen without being re-registered.
        titleBuilder.getRight_textview().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless the login check passes.
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                if (!powerfulEnterpriseApply) {
                    powerfulEnterpriseApply();
                } else {
                    UiManager.startActivity(mActivity, EditEnterpriseInformationActivity.class);
                }
            }
        });


    }

    /**
     * Posts the join request with no form parameters; only a response whose code is "000" is acted
     * on, and network errors are only logged.
     */
    private void powerfulEnterpriseApply() {

        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        // The Authorization header is added only when a non-empty access token exists; otherwise
        // the request goes without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }

        String url = InterfaceUrl.getInterfaceUrl("/user/powerfulEnterprise2Apply");
        postFormBuilder.url(url)
                .build()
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
                            // Label, stored flag and in-memory flag are all switched together so
                            // this screen and later visits both show the edit action.
                            titleBuilder.setRightText("编辑资料");
                            SPUtils.put(mActivity, "powerfulEnterpriseApply", true);
                            powerfulEnterpriseApply = true;

                            UiManager.startActivity(mActivity, EditEnterpriseInformationActivity.class);
                        }
                    }
                });
    }


    /**
     * Called from initData and again from onResponse if the adapter is still null; onResponse
     * later mutates the same businessCardBeanList field and calls notifyDataSetChanged on this
     * adapter.
     */
    private void setHomeBusinessCardRecyclerAdapter() {
        if (businessCardBeanList != null) {
            businessCardBeanList = new ArrayList<>();
        }

        homeBusinessCardRecyclerAdapter = new HomeBusinessCardRecyclerAdapter(mActivity, businessCardBeanList);
        mRecyclerViewHomeBusinessCard.setAdapter(homeBusinessCardRecyclerAdapter);

        // The position indexes businessCardBeanList, so it must match the list the adapter is
        // showing.
        homeBusinessCardRecyclerAdapter.setOnItemClickListener((view, postion) -> {
            //如果双击，则不做响应
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("circleId", "" + businessCardBeanList.get(postion).getId());

            // Opens nothing directly; the detail screen starts only after the detail request
            // succeeds.
            getBusinessCardDetails(postion);

        });


    }

    @Override
    protected void initListener() {
        mAreaPopupWindow.setOnAreaPopClickListener(this);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is bumped before the request, e.g. after page 0 the next call sends page=1;
                // if that request fails, finishFailedLoad puts it back to 0.
                page++;
                LoadMore = true;
                loadData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts again from page 0 and replaces the list.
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
                // Only clearing the box to empty triggers a reload, and only when a keyword was in
                // effect, so the list returns to its unfiltered form; typing itself never
                // searches.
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
        //接口
        keyWord = mEtSearch.getText().toString().trim();

        // Page size is fixed at 10; district is empty until an area is picked, and identityID
        // keeps its empty initial value in this class.
        Map<String, String> params = new HashMap<>();
        params.put("size", 10 + "");
        params.put("page", page + "");
        params.put("district", district);
        params.put("manufacturerClassificationId", manufacturerClassificationId);//使用厂商
        params.put("userType", identityID);
        params.put("keyWord", keyWord);
        LogUtils.i(params.toString());

        //网络返回数据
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
        /**   实力企业接口   */
        String url = InterfaceUrl.getInterfaceUrl("/manufactor/getRecommend2AllList");
        getBuilder.url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        finishFailedLoad();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //json解析response
                        LogUtils.i("实力企业" + response);
                        // A response with any code other than "000" is treated like a network
                        // failure.
                        BusinessCardListBean businessCardListBean = JSON.parseObject(response, BusinessCardListBean.class);
                        if ("000".equals(businessCardListBean.getCode())) {
                            List<BusinessCardBean> businessCardListBeans = businessCardListBean.getData().getContent();
                            // Guards the case where the adapter does not exist yet when a response
                            // arrives.
                            if (homeBusinessCardRecyclerAdapter == null) {
                                setHomeBusinessCardRecyclerAdapter();
                            }

                            // Exactly one of the two flags is normally set: refresh clears and
                            // refills, LoadMore appends, e.g. 10 items then another 10 gives 20
                            // rows.
                            if (refresh) {
                                businessCardBeanList.clear();
                                businessCardBeanList.addAll(businessCardListBeans);
                                homeBusinessCardRecyclerAdapter.notifyDataSetChanged();

                            }
                            if (LoadMore) {
                                businessCardBeanList.addAll(businessCardListBeans);
                                homeBusinessCardRecyclerAdapter.notifyDataSetChanged();
                            }
                            // Both flags are reset and both indicators finished, since the
                            // response does not record which gesture started it.
                            refresh = false;
                            LoadMore = false;
                            mSmartRefreshLayout.finishRefresh(true);
                            mSmartRefreshLayout.finishLoadMore(true);
                            // When the server marks this page as the last, load-more is switched
                            // to its no-more-data state.
                            if (businessCardListBean.getData().getLast()) {
                                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            finishFailedLoad();
                        }
                    }

                });
    }

    /**
     * Rolls back only a load-more page, e.g. a failed request for page 2 sets page to 1 so the
     * next pull asks for 2 again; both indicators finish with a failure status.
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


    /**
     * 企业资料
     */
    private void getBusinessCardDetails(int position) {

        // Reads the row's userId at tap time, so the position must still be valid in the current
        // list.
        String userId = businessCardBeanList.get(position).getUserId();


        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);

        //网络返回数据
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
        String url = InterfaceUrl.getInterfaceUrl("/card/getFabricantDetail");
        getBuilder.url(url)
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
                        CardDetailBean cardDetailBean = JSON.parseObject(response, CardDetailBean.class);
                        // The whole parsed detail object is passed as a Serializable extra under
                        // "cardDetailBean"; errors and non-"000" codes open nothing.
                        if ("000".equals(cardDetailBean.getCode())) {

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("cardDetailBean", cardDetailBean);
                            UiManager.startActivity(mActivity, ManufacturerDetailsActivity.class, bundle);
                        }

                    }
                });


    }

    /**
     * Bound to three views; each case ignores a click that NoDoubleClickUtils reports as a double
     * click.
     */
    @OnClick({R.id.id_tv_select_area, R.id.id_tv_search, R.id.id_iv_return_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_select_area:
                //如果双击，则不做响应
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The area popup toggles: a click while it is showing closes it instead of
                // reopening it.
                if (!mAreaPopupWindow.isShowing()) {
                    mAreaPopupWindow.show(view, 0, 1);
                } else {
                    mAreaPopupWindow.dismiss();
                }
                break;
            case R.id.id_tv_search:
                //如果双击，则不做响应
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                keyWord = mEtSearch.getText().toString().trim();
                // An empty search is refused with a toast; a non-empty one reloads from page 0,
                // and loadData reads the box again itself.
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
                //如果双击，则不做响应
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Only scrolls; the loaded data and the page counter are unchanged.
                mRecyclerViewHomeBusinessCard.smoothScrollToPosition(0);
                break;
        }
    }


    /**
     * 模拟点击返回iv，关闭当前activity
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Registered on the title view in initTitle; only the left back image is handled, and it
        // closes the screen.
        switch (view.getId()) {

            case R.id.title_left_imageview:
                finish();
                break;

        }
    }


    @Override
    public void OnLinkageMenuClickListener(String cityName, String areaName) {
        // The city name is ignored; only the area name is shown and sent as the district filter.
        mAreaNameTv.setText(areaName);

        /**
         *   地区
         */
        district = areaName;
        // For the "全国" entry the district is sent as an empty string rather than that name.
        if ("全国".equals(areaName)) {
            district = "";
        }
        // The reload goes through onRefresh, so page resets to 0 and the list is replaced with the
        // filtered results.
        mSmartRefreshLayout.autoRefresh();
        mAreaPopupWindow.dismiss();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the popup reference once the activity is destroyed.
        if (mAreaPopupWindow != null) {
            mAreaPopupWindow = null;
        }
    }
}
