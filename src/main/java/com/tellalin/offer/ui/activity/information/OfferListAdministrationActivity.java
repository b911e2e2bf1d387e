/*
 * Shows a paged, filterable list of offers and opens a detail screen for a tapped one. loadData
 * reads the filter fields category, status and keyWord, together with page, each time it builds
 * the list query. Every path into it goes through that one method: pull-to-refresh, load-more, the
 * two popup selections, the search button and an OfferRefreshBus event, mostly by way of
 * autoRefresh. The refresh and LoadMore flags carry the kind of request into the asynchronous
 * response, which uses them to replace or append to offerList and then clears them. A tap on a row
 * sends a second request that either launches OfferAdministrationDetailsActivity or shows a
 * permission dialog.
 */
package com.tellalin.offer.ui.activity.information;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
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
import com.tellalin.offer.adapter.offer.OfferAdministrationRecyclerAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.bus.OfferRefreshBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.offer.OfferBean;
import com.tellalin.offer.entity.offer.OfferListBean;
import com.tellalin.offer.utlis.CheckLoginDialog;
import com.tellalin.offer.utlis.SetViewPermissionDialogUtils;
import com.tellalin.offer.utlis.TextAnimation;
import com.tellalin.offer.view.ClearWriteEditText;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.view.WrapContentLinearLayoutManager;
import com.tellalin.offer.view.popup.OfferClassifyPopupWindow;
import com.tellalin.offer.view.popup.SelectionStatePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报价管理
 */

public class OfferListAdministrationActivity extends MyBaseActivity implements View.OnClickListener, SelectionStatePopupWindow.OnSelectionStatePopClickListener, OfferClassifyPopupWindow.OnOfferClassifyPopClickListener {

    @BindView(R.id.id_et_search)
    ClearWriteEditText mEtSearch;
    @BindView(R.id.id_tv_search)
    TextView mTvSearch;
    @BindView(R.id.id_tv_select_offer_classify)
    TextView mTvSelectOfferClassify;
    @BindView(R.id.id_iv_select_offer_classify)
    ImageView mIvSelectOfferClassify;
    @BindView(R.id.id_tv_select_selection_state)
    TextView mTvSelectSelectionState;
    @BindView(R.id.id_iv_select_selection_state)
    ImageView mIvSelectSelectionState;
    @BindView(R.id.id_recycler_view_offer_administration)
    RecyclerView mRecyclerViewOfferAdministration;
    @BindView(R.id.id_smart_refresh_layout_offer_administration)
    SmartRefreshLayout mSmartRefreshLayoutAdministration;
    private TitleBuilderView mTitleView;
    private OfferAdministrationRecyclerAdapter offerAdministrationRecyclerAdapter;
    private String selectionState;
    SelectionStatePopupWindow selectionStatePopupWindow;
    OfferClassifyPopupWindow offerClassifyPopupWindow;
    /**
     * Set by onLoadMore and cleared after every response or failure; while true, a successful
     * response appends and a failed one steps page back by one.
     */
    boolean LoadMore = false;
    boolean refresh = false;
    /**
     * Status filter sent as-is with each list query: an empty string, "1" or "0", as chosen in
     * OnSelectionStatePopClickListener.
     */
    String status = "";
    private String keyWord = "";
    /**
     * Page index sent with each list request; the first load and every refresh use 0, and each
     * load-more adds one.
     */
    private int page = 0;
    /**
     * The same list object is handed to the adapter and then changed in place, so every change is
     * followed by notifyDataSetChanged instead of a new list being passed.
     */
    private List<OfferBean> offerList = new ArrayList<>();
    private String category = "";


    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_offer_list_administration;
    }

    @Override
    protected void initView() {

        LinearLayoutManager manager = new WrapContentLinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //添加分割线
        mRecyclerViewOfferAdministration.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerViewOfferAdministration.setLayoutManager(manager);

        mTitleView = new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("报价")
                .setLeftTextOrImageListener(this);
        TextAnimation.startShakeByProperty(mTitleView.getRight_textview(), 0.8f, 1.2f, 11f, 2000L);
        mTitleView.getRight_textview().setTextColor(getResources().getColor(R.color.red_ec1010));
        mIvSelectSelectionState.setImageResource(R.mipmap.icon_choice);
        // Both popups are created here, and initListener attaches callbacks to them, so
        // initListener depends on initView having run first.
        selectionStatePopupWindow = new SelectionStatePopupWindow(mActivity, mIvSelectSelectionState);
        mIvSelectOfferClassify.setImageResource(R.mipmap.icon_choice);
        offerClassifyPopupWindow = new OfferClassifyPopupWindow(mActivity, mIvSelectOfferClassify);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        setOfferAdministrationRecyclerAdapter();
    }

    private void setOfferAdministrationRecyclerAdapter() {
        // The click handler reads offerList by adapter position, so the position must index the
        // same list the adapter displays.
        offerAdministrationRecyclerAdapter = new OfferAdministrationRecyclerAdapter(mActivity, offerList);
        mRecyclerViewOfferAdministration.setAdapter(offerAdministrationRecyclerAdapter);
        offerAdministrationRecyclerAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("priceId", offerList.get(position).getId() + "");
                // When CheckLoginDialog.againJudgeLogin returns false the tap ends here and no
                // detail request is sent.
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                getOfferDetails(position);
            }
        });
    }

    /**
     * Requests the detail for the offer at position and opens the detail screen with the returned
     * data plus the offer's category, share fields, id and status. The offer object is captured
     * before the request, so the callback uses it even if offerList changes in the meantime.
     */
    private void getOfferDetails(final int position) {
        final OfferBean offerBean = offerList.get(position);
        String priceId = offerBean.getId() + "";
        Map<String, String> param = new HashMap<>();
        param.put("priceId", priceId);
        // With no network it only shows a toast; nothing is opened and nothing is retried.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else {
            GetBuilder getBuilder = OkHttpUtils.get();
            // The Authorization header is added only when a token is present; otherwise the
            // request is sent without it.
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
                getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
            }
            getBuilder.url(InterfaceUrl.getInterfaceUrl("/price/getDetail")).params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed request is only logged; nothing is opened and no dialog is
                            // shown.
                            LogUtils.i(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.i(response);
                            BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                            String code = baseBean.getCode();
                            // "000" is the only code treated as success; any other code, including
                            // null, goes to the permission dialog built from the response and the
                            // offer.
                            if ("000".equals(code)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", baseBean.getData());
                                // Appending "" turns a null field into the text "null" rather than
                                // throwing.
                                bundle.putString("category", offerBean.getCategory() + "");
                                bundle.putString("shareDesc", offerBean.getShareContent() + "");
                                bundle.putString("shareTitle", offerBean.getShareTitle() + "");
                                bundle.putString("shareUrl", offerBean.getShareUrl() + "");
                                bundle.putString("priceId", offerBean.getId() + "");
                                bundle.putInt("status", offerBean.getStatus());
                                UiManager.startActivity(mActivity, OfferAdministrationDetailsActivity.class, bundle);
                            } else {
                                new SetViewPermissionDialogUtils(mActivity).setOfferViewPermissionDialog(baseBean, offerBean);
                            }
                        }
                    });
        }
    }

    @Override
    protected void initListener() {
        selectionStatePopupWindow.setSelectionStatePopClickListener(this);
        offerClassifyPopupWindow.setOfferClassifyPopClickListener(this);
        // The flag is set before loadData queues the request. It is read only in the callback,
        // which decides whether to replace or append.
        mSmartRefreshLayoutAdministration.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                refresh = true;
                loadData();
            }
        });

        // The first load starts as soon as the listeners are attached, with page 0, the replace
        // path and the empty initial filters.
        page = 0;
        refresh = true;
        loadData();
    }

    /**
     * Builds the list query from the current filters and page. With no network it shows a toast
     * and stops both indicators as failed.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("category", category);
        params.put("status", status);
        // Page size is fixed at 10 items per request, with page taken from the current field
        // value.
        params.put("size", "10");
        params.put("page", page + "");
        params.put("title", keyWord);
        LogUtils.i(params.toString());
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            finishFailedLoad();
            return;
        } else {
            GetBuilder getBuilder = OkHttpUtils.get();
            if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
                getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
            }
            getBuilder.url(InterfaceUrl.getInterfaceUrl("/price/getList")).params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.i("报价列表" + e.toString());
                            finishFailedLoad();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.i("报价列表" + response);
                            OfferListBean offerListBean = JSON.parseObject(response, OfferListBean.class);
                            String code = offerListBean.getCode();
                            if ("000".equals(code)) {
                                List<OfferBean> content = offerListBean.getData().getContent();
                                // Builds the adapter if none exists yet, so the
                                // notifyDataSetChanged calls below have a target.
                                if (offerAdministrationRecyclerAdapter == null) {
                                    setOfferAdministrationRecyclerAdapter();
                                }
                                // Example: after a refresh the list holds exactly the 10 items of
                                // page 0; a following load-more of page 1 makes it 20. If neither
                                // flag is set, the received page is dropped and the list stays as
                                // it was.
                                if (refresh) {
                                    offerList.clear();
                                    offerList.addAll(content);
                                    offerAdministrationRecyclerAdapter.notifyDataSetChanged();
                                }
                                if (LoadMore) {
                                    offerList.addAll(content);
                                    offerAdministrationRecyclerAdapter.notifyDataSetChanged();
                                }
                                refresh = false;
                                LoadMore = false;
                                // Both indicators are closed as successful, whichever of them
                                // started the request.
                                mSmartRefreshLayoutAdministration.finishRefresh(true);
                                mSmartRefreshLayoutAdministration.finishLoadMore(true);
                                // When the response marks this page as the last, the layout is put
                                // into its no-more-data state for load-more.
                                if (offerListBean.getData().getLast()) {
                                    mSmartRefreshLayoutAdministration.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                finishFailedLoad();
                            }
                        }
                    });
        }
    }

    @OnClick({R.id.id_rl_select_selection_state, R.id.id_rl_select_offer_classify, R.id.id_tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each filter row toggles its popup: a tap shows it when hidden and dismisses it when
            // it is already showing.
            case R.id.id_rl_select_offer_classify:
                if (!offerClassifyPopupWindow.isShowing()) {
                    offerClassifyPopupWindow.show(view, Gravity.NO_GRAVITY, 1);
                } else {
                    offerClassifyPopupWindow.dismiss();
                }
                break;
            case R.id.id_rl_select_selection_state:
                if (!selectionStatePopupWindow.isShowing()) {
                    selectionStatePopupWindow.show(view, Gravity.NO_GRAVITY, 1);
                } else {
                    selectionStatePopupWindow.dismiss();
                }
                break;
            case R.id.id_tv_search:
                // Taps that NoDoubleClickUtils reports as repeated return without starting a
                // search.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //搜索
                keyWord = mEtSearch.getText().toString();
                // TextUtils.isEmpty also covers null, so keyWord is either the typed text or an
                // empty string when it goes into the query.
                if (TextUtils.isEmpty(keyWord)) {
                    keyWord = "";
                }
                page = 0;
                // autoRefresh leads to onRefresh, which sets page to 0 and refresh to true before
                // loadData, and loadData picks up the new keyWord at that point.
                mSmartRefreshLayoutAdministration.autoRefresh();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;
        }

    }

    @Override
    public void OnSelectionStatePopClickListener(String string, String path) {
        LogUtils.e("选择状态" + string);
        mTvSelectSelectionState.setText(string);
        // The label decides the status code: 全部 clears it, 启用 gives "1", 屏蔽 gives "0"; any other
        // label keeps the previous status but still shows the new text.
        if ("全部".equals(string)) {
            status = "";
        } else if ("启用".equals(string)) {
            status = "1";
        } else if ("屏蔽".equals(string)) {
            status = "0";
        }
        selectionStatePopupWindow.dismiss();
        mSmartRefreshLayoutAdministration.autoRefresh();
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void OnOfferClassifyPopClickListener(String string, String path) {
        // The popup passes two values: path is shown on screen, while string becomes the category
        // sent with the next list query.
        mTvSelectOfferClassify.setText(path);
        category = string;
        offerClassifyPopupWindow.dismiss();
        mSmartRefreshLayoutAdministration.autoRefresh();
    }

    /**
     * Any OfferRefreshBus post reloads the list from page 0 with the current filters, which relies
     * on registerEventBus returning true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//该方法会在主线程执行
    public void onEvent(OfferRefreshBus update) {
        mSmartRefreshLayoutAdministration.autoRefresh();
    }

    /**
     * Undoes the state of a failed request. Example: load-more raised page from 2 to 3 and the
     * request failed, so page goes back to 2 and the next load-more asks for page 3 again. A
     * failed refresh leaves page at 0. Both indicators close as failed and both flags are cleared.
     */
    private void finishFailedLoad() {
        if (LoadMore) {
            page--;
        }
        refresh = false;
        LoadMore = false;
        mSmartRefreshLayoutAdministration.finishRefresh(false);
        mSmartRefreshLayoutAdministration.finishLoadMore(false);
    }
}
