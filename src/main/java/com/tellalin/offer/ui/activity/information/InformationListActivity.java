/*
 * Shows a paged, pull-to-refresh list of news items and opens the detail screen when one is
 * tapped. Each load is a GET to /news/getList for ten items at the current page. Whatever starts a
 * load sets the refresh or LoadMore flag, which the response or failure path then reads. A refresh
 * resets page to 0 and replaces the list, while a load-more raises page and appends. The adapter
 * is created on the first successful reply and shares informationBeanList, which is changed in
 * place before notifyDataSetChanged is called.
 */
package com.tellalin.offer.ui.activity.information;

import android.os.Bundle;
import android.view.View;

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
import com.radish.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.news.InformationRecyclerAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.news.InformationBean;
import com.tellalin.offer.entity.news.InformationListBean;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class InformationListActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * 最新资讯适配器
     */
    InformationRecyclerAdapter informationRecyclerAdapter;
    /**
     * Backing list shown by the adapter. Item clicks index into it by position.
     */
    List<InformationBean> informationBeanList;
    @BindView(R.id.id_recycler_view_information)
    RecyclerView mRecyclerViewInformation;
    @BindView(R.id.id_smart_refresh_layout_offer)
    SmartRefreshLayout mSmartRefreshLayoutOffer;

    /**
     * True only while a load-more request is in flight. Both the response path and the failure
     * path clear it.
     */
    boolean LoadMore = false;
    boolean refresh = false;
    private String keyWord = "";    //查找内容关键字
    /**
     * Page number sent with each request. It starts at 0, is reset on refresh, and rises by one
     * for each load-more.
     */
    private int page = 0;

    public InformationListActivity() {
        informationBeanList = new ArrayList<>();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_information_list;
    }

    @Override
    protected void initView() {

        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(mActivity);
        wrapContentLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewInformation.setLayoutManager(wrapContentLinearLayoutManager);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("资讯")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        // The flag is set before the request, so the response and the no-network path both see it.
        page = 0;
        refresh = true;
        loadInformationData();
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initListener() {

        mSmartRefreshLayoutOffer.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, and finishFailedLoad lowers it again if the
                // load fails. For example, 2 becomes 3 and then returns to 2.
                page++;
                LoadMore = true;
                loadInformationData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                refresh = true;
                loadInformationData();
            }
        });

    }

    /**
     * 加载最新资讯列表信息
     */
    private void loadInformationData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", "10");
        map.put("status", "1");
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Ends the spinner in its failed state and undoes the page step, as the error callback
            // also does.
            finishFailedLoad();
            return;
        }

        GetBuilder builder = OkHttpUtils
                .get();

        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }

        builder.url(InterfaceUrl.getInterfaceUrl("/news/getList"))
                .params(map)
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
                        //解析数据
                        InformationListBean informationListBean = JSON.parseObject(response, InformationListBean.class);
                        // Items of this page. They are copied into informationBeanList below.
                        List<InformationBean> information = informationListBean.getData().getContent();

                        // The adapter is built lazily on the first successful reply, which also
                        // swaps in a fresh backing list.
                        if (informationRecyclerAdapter == null) {
                            setNewsRecyclerAdapter();
                        }

                        // A refresh replaces the whole list, so a pull after loading 30 items
                        // leaves only the items of page 0.
                        if (refresh) {
                            informationBeanList.clear();
                            informationBeanList.addAll(information);
                            informationRecyclerAdapter.notifyDataSetChanged();
                        }

                        // A load-more appends, so 10 items plus a next page of 10 gives 20.
                        if (LoadMore) {
                            informationBeanList.addAll(information);
                            informationRecyclerAdapter.notifyDataSetChanged();
                        }

                        // Both flags are cleared so that the next trigger starts from a clean
                        // state.
                        refresh = false;
                        LoadMore = false;
                        // Both spinners are closed as successful, whichever one was running.
                        mSmartRefreshLayoutOffer.finishRefresh(true);
                        mSmartRefreshLayoutOffer.finishLoadMore(true);
                        //判断是否是最后一页
                        if (informationListBean.getData().isLast()) {
                            mSmartRefreshLayoutOffer.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    @OnClick(R.id.id_iv_return_top)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return_top:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Scrolls back to the first row.
                mRecyclerViewInformation.smoothScrollToPosition(0);
                break;
            default:
                break;
        }
    }

    /**
     * 设置最新资讯适配器
     */
    private void setNewsRecyclerAdapter() {
        if (informationBeanList != null) {
            // The constructor has already set the field, so this replaces it with a new empty list
            // before the adapter receives it. The response then fills that new list.
            informationBeanList = new ArrayList<>();
        }
        informationRecyclerAdapter = new InformationRecyclerAdapter(mActivity, informationBeanList);
        mRecyclerViewInformation.setAdapter(informationRecyclerAdapter);

        informationRecyclerAdapter.setOnItemClickListener((view, position) -> {
            //详情页面
            Bundle bundle = new Bundle();
            // Using "" + turns each value into a string, so a null title or description is passed
            // as the text "null".
            bundle.putString("newsId", "" + informationBeanList.get(position).getId());
            bundle.putString("shareTitle", "" + informationBeanList.get(position).getTitle());
            bundle.putString("shareDesc", "" + informationBeanList.get(position).getCountent());
            UiManager.startActivity(mActivity, InformationDetailsActivity.class, bundle);

        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_imageview:
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Rolls back a failed load. If it was a load-more, page drops by one so the same page is
     * requested next time. Both flags are then cleared and both spinners close in their failed
     * state.
     */
    private void finishFailedLoad() {
        if (LoadMore) {
            page--;
        }
        refresh = false;
        LoadMore = false;
        mSmartRefreshLayoutOffer.finishRefresh(false);
        mSmartRefreshLayoutOffer.finishLoadMore(false);
    }
}
