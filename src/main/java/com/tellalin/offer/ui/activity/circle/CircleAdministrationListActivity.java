/*
 * Lists circle posts for management in pages of 10, keyed by a zero-based page number, a status
 * filter and a title keyword. Refresh and load-more both go through loadData. The refresh and
 * LoadMore flags tell its response whether to replace or append, and finishFailedLoad undoes a
 * load-more's page step when anything fails. Search, the state popup and refresh events all reload
 * through autoRefresh, which leads back to onRefresh and page 0. Tapping a row confirms with a
 * dialog before setStatus posts the change.
 */
package com.tellalin.offer.ui.activity.circle;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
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
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.widget.GeneralDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.circle.CircleAdministrationListRecyclerAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.bus.CircleListBus;
import com.tellalin.offer.bus.CircleRefreshBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.circle.CircleBean;
import com.tellalin.offer.entity.circle.CircleListBean;
import com.tellalin.offer.utlis.CircleActionUtils;
import com.tellalin.offer.view.ClearWriteEditText;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.view.popup.SelectionStatePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子管理: every post with its state icon, filtered by state (全部/启用/屏蔽) and text. Tapping a post asks
 * to shield (屏蔽) an enabled one or enable (启动) a shielded one, through /circle/disable or /circle/enable;
 * then CircleRefreshBus(1) reloads this list and the feed. The row's buttons go through CircleActionUtils.
 */
public class CircleAdministrationListActivity extends MyBaseActivity implements View.OnClickListener, SelectionStatePopupWindow.OnSelectionStatePopClickListener {

    @BindView(R.id.id_et_search)
    ClearWriteEditText mEtSearch;
    @BindView(R.id.id_tv_select_selection_state)
    TextView mTvSelectSelectionState;
    @BindView(R.id.id_iv_select_selection_state)
    ImageView mIvSelectSelectionState;
    @BindView(R.id.id_recycler_view_circle_administration)
    RecyclerView mRecyclerViewCircleAdministration;
    @BindView(R.id.id_smart_refresh_layout_circle_administration)
    SmartRefreshLayout mSmartRefreshLayout;

    SelectionStatePopupWindow selectionStatePopupWindow;
    CircleAdministrationListRecyclerAdapter circleAdministrationListRecyclerAdapter;
    /**
     * The adapter keeps this list, so it is only cleared and appended.
     */
    List<CircleBean> circleBeanList = new ArrayList<>();
    /**
     * Set by a load-more or refresh before its request, and cleared when the response or failure
     * is handled.
     */
    boolean LoadMore = false;
    boolean refresh = false;
    /**
     * Filters sent with every list request; "" means no filter.
     */
    String status = "";
    private String keyWord = "";
    /**
     * Zero-based; 0 is the first page.
     */
    private int page = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_circle_administration_list;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewCircleAdministration.setLayoutManager(manager);
        mIvSelectSelectionState.setImageResource(R.mipmap.icon_choice);
        selectionStatePopupWindow = new SelectionStatePopupWindow(mActivity, mIvSelectSelectionState);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("圈子管理")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        circleAdministrationListRecyclerAdapter = new CircleAdministrationListRecyclerAdapter(mActivity, circleBeanList);
        mRecyclerViewCircleAdministration.setAdapter(circleAdministrationListRecyclerAdapter);
        // The click reads circleBeanList at the tapped position, the same list the adapter shows.
        circleAdministrationListRecyclerAdapter.setOnItemClickListener((view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            showDialog(circleBeanList.get(position));
        });
        // The first load counts as a refresh, so onResponse keeps its items instead of dropping
        // them.
        page = 0;
        refresh = true;
        loadData();
    }

    @Override
    protected void initListener() {
        selectionStatePopupWindow.setSelectionStatePopClickListener(this);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; finishFailedLoad steps it back if the
                // load fails.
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
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("size", "10");
        params.put("title", keyWord);
        // district is always sent empty, so no district filter applies.
        params.put("district", "");
        params.put("status", status);
        LogUtils.i(params.toString());
        // Without a network the refresh layout is still finished, so its spinner stops and a
        // load-more's page step is undone.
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
        // The token header is added only when a token exists; otherwise the request goes out
        // without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/circle/getList"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("圈子管理" + e.toString());
                        finishFailedLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("圈子管理" + response);
                        CircleListBean circleListBean = JSON.parseObject(response, CircleListBean.class);
                        if ("000".equals(circleListBean.getCode())) {
                            // A refresh replaces the list; a load-more appends to it.
                            if (refresh) {
                                circleBeanList.clear();
                            }
                            // Items are merged only while one of the flags is set. Both are
                            // cleared next, so each request's mode lasts for its own response
                            // only.
                            if (refresh || LoadMore) {
                                circleBeanList.addAll(circleListBean.getData().getContent());
                                circleAdministrationListRecyclerAdapter.notifyDataSetChanged();
                            }
                            refresh = false;
                            LoadMore = false;
                            mSmartRefreshLayout.finishRefresh(true);
                            mSmartRefreshLayout.finishLoadMore(true);
                            // On the final page, further load-more is switched off with the
                            // no-more-data state.
                            if (circleListBean.getData().isLast()) {
                                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // A code other than "000" is handled like a network error: the layout
                            // finishes unsuccessfully and a load-more's page goes back.
                            finishFailedLoad();
                        }
                    }
                });
    }

    /**
     * Confirmation dialog; its wording and the request follow the post's status: 1 offers to shield, anything
     * else to enable.
     */
    private void showDialog(CircleBean circleBean) {
        final GeneralDialog builder = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        builder.setTitleTxt("警告");
        // Status 1 is the enabled state (the filter sends "1" for 启用), so such a post is offered
        // for shielding.
        if (circleBean.getStatus() == 1) {
            builder.setContentTxt("您将要屏蔽该条圈子，是否继续");
            builder.setYesTxt("屏蔽");
        } else {
            builder.setContentTxt("您将要启动该条圈子，是否继续");
            builder.setYesTxt("启动");
        }
        builder.setCureTxt("取消");
        builder.setOnSureButtonClickListener(dialog -> {
            dialog.dismiss();
            // The path is picked by the same status test as the wording, so the button label and
            // the request agree.
            setStatus(circleBean, circleBean.getStatus() == 1 ? "/circle/disable" : "/circle/enable");
        });
        // Cancel only closes the dialog.
        builder.setOnCureButtonClickListener(Dialog::dismiss);
        builder.show();
    }

    /**
     * 屏蔽或启动
     */
    private void setStatus(CircleBean circleBean, String path) {
        HashMap<String, String> map = new HashMap<>();
        // ids carries the single id of this post.
        map.put("ids", circleBean.getId());
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl(path))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only logs; the list is not reloaded.
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        // The server message is shown on success and failure alike.
                        ToastUtil.showShort(mActivity, bean.getMessage());
                        if ("000".equals(bean.getCode())) {
                            EventBus.getDefault().post(new CircleRefreshBus(1, circleBean.getId()));
                        }
                    }
                });
    }

    @OnClick({R.id.id_rl_select_selection_state, R.id.id_tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_rl_select_selection_state:
                // The same row toggles the popup open and closed.
                if (!selectionStatePopupWindow.isShowing()) {
                    selectionStatePopupWindow.show(view, Gravity.NO_GRAVITY, 1);
                } else {
                    selectionStatePopupWindow.dismiss();
                }
                break;
            case R.id.id_tv_search:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The keyword takes effect only through the refresh below, which reloads from page
                // 0.
                keyWord = mEtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    keyWord = "";
                }
                mSmartRefreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void OnSelectionStatePopClickListener(String string, String path) {
        mTvSelectSelectionState.setText(string);
        // Labels map to the status filter: 全部 clears it, 启用 sends "1", 屏蔽 sends "0". Any other
        // label keeps the previous filter, but is still shown and still triggers a refresh.
        if ("全部".equals(string)) {
            status = "";
        } else if ("启用".equals(string)) {
            status = "1";
        } else if ("屏蔽".equals(string)) {
            status = "0";
        }
        selectionStatePopupWindow.dismiss();
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected boolean registerEventBus() {
        // True because the @Subscribe methods below must receive CircleListBus and
        // CircleRefreshBus events.
        return true;
    }

    @Subscribe(priority = 1)// before the feed's CircleListFragment, which then does not get it
    public void onEvent(CircleListBus messageEvent) {
        // EventBus allows cancelling only from a handler in the default POSTING thread mode, so
        // this method must stay in that mode.
        EventBus.getDefault().cancelEventDelivery(messageEvent);
        // The row's action is then carried out against this activity's recycler view.
        CircleActionUtils.onCircleListBus(mActivity, messageEvent, mRecyclerViewCircleAdministration);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleRefreshBus messageEvent) {
        // Any CircleRefreshBus reloads from page 0 on the main thread, whatever its code or id.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        // Only the title's back image closes the screen.
        if (v.getId() == R.id.title_left_imageview) {
            finish();
        }
    }

    private void finishFailedLoad() {
        if (LoadMore) {
            // Steps back the page that a failed load-more had advanced. If page 3 fails, page
            // returns to 2 and the next load-more asks for 3 again.
            page--;
        }
        refresh = false;
        LoadMore = false;
        // Passing false marks both as failed, which ends any spinner the layout is showing.
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.finishLoadMore(false);
    }
}
