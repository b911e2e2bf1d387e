/*
 * Shows a paged list of system messages fetched from the server and opens a related screen when
 * one is tapped. initData builds the adapter over the shared noticeBeanList and asks for page 0.
 * The pull-to-refresh and load-more listeners set one of two flags and a page number, then call
 * loadData. loadData's response handler reads the flags to either replace or extend the list, then
 * clears both. The no-network path and request errors both go through finishFailedLoad, which
 * undoes a load-more page step. The flags and page are shared state, so each caller sets them
 * before calling loadData.
 */
package com.tellalin.offer.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.notice.NoticeRecyclerAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.bus.MinaSwitchFragmentBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.notice.NoticeBean;
import com.tellalin.offer.entity.notice.NoticeListBean;
import com.tellalin.offer.ui.activity.member.MyMoreMemberListActivity;
import com.tellalin.offer.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class NoticeActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.id_recycler_notice)
    RecyclerView mRecyclerNotice;
    @BindView(R.id.id_smart_refresh_layout_notice)
    SmartRefreshLayout mSmartRefreshLayoutNotice;
    /**
     * Backing list owned by the activity and handed to the adapter. It is changed in place and
     * followed by notifyDataSetChanged, so the adapter must keep working on this same instance.
     */
    List<NoticeBean> noticeBeanList = new ArrayList<>();
    NoticeRecyclerAdapter noticeRecyclerAdapter;
    /**
     * Set by onLoadMore and read in onResponse to append the result. It is cleared after every
     * finished load, whether it succeeds or fails.
     */
    boolean LoadMore = false;
    boolean refresh = false;
    /**
     * Zero-based page index sent with each request for ten items: 0 asks for the first page, and
     * after two load-mores it is 2.
     */
    private int page = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);;
        manager.setOrientation(RecyclerView.VERTICAL);
        // With reverse layout, position 0 is drawn at the bottom and later positions stack above
        // it, so items appended by load-more appear higher up.
        manager.setReverseLayout(true);
        mRecyclerNotice.setLayoutManager(manager);
    }

    @Override
    protected void initTitle() {
        String name = getString(R.string.app_name);
        String title = name + "助手";
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText(title).setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        setNoticeRecyclerAdapter();
        page = 0;
        // The flag is set before loadData(), so both onResponse and a request that cannot be sent
        // see it.
        refresh = true;
        loadData();
    }

    /**
     * Building the adapter also installs the item-click listener. It runs from initData and again
     * from onResponse only if the adapter is still null.
     */
    private void setNoticeRecyclerAdapter() {
        noticeRecyclerAdapter = new NoticeRecyclerAdapter(mActivity, noticeBeanList);
        mRecyclerNotice.setAdapter(noticeRecyclerAdapter);
        noticeRecyclerAdapter.setOnItemClickListener((view, position) -> {
            // The click position indexes noticeBeanList directly, which holds because the adapter
            // displays that same list.
            NoticeBean noticeBean = noticeBeanList.get(position);
            String sendType = noticeBean.getSendType();
            String sendValue = noticeBean.getSendValue();
            LogUtils.e(sendType+"---****-----"+sendValue);
            if (TextUtils.isEmpty(sendType)) return;
            Intent intent = new Intent();
            // sendType picks the action. "2" switches the main screen's fragment through the event
            // bus, "3" targets the member list, and "4" targets equipment or accessories depending
            // on sendValue. "0", "1" and "6" do nothing here, and any other value closes this
            // screen.
            switch (sendType){
                case "0":
                case "6":
                case "1":
                    break;
                case "2":
                    EventBus.getDefault().post(new MinaSwitchFragmentBus(2));
                    break;
                case "3":
                    intent.setClass(mActivity, MyMoreMemberListActivity.class);
                    break;
                case "4":
                    // Example: sendValue "2" opens MyEquipmentListActivity, while any other value,
                    // including null, opens MyAccessoriesListActivity. Both screens receive
                    // sendValue as "supplyType".
                    if ("2".equals(sendValue)) {
                        intent.setClass(mActivity, MyEquipmentListActivity.class);
                    }else {
                        intent.setClass(mActivity, MyAccessoriesListActivity.class);
                    }
                    intent.putExtra("supplyType", sendValue);
                    break;
                default:
                    mActivity.finish();
                    break;
            }
            // Types "3" and "4" start the screen set above; an intent with no screen ("0", "1", "2",
            // "6", others) is not started, as an empty one would throw ActivityNotFoundException.
            if (intent.getComponent() != null) {
                mActivity.startActivity(intent);
            }

            // Types "0" and "2" also close this screen once the tap is handled.
            if (sendType.equals("0") || sendType.equals("2")) {
                mActivity.finish();
            }
        });
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        // Ten messages per request; page is sent as text, e.g. "1" for the second page.
        map.put("size", "10");
        map.put("page", page + "");
        LogUtils.i(map.toString());

        // Without a network a toast is shown and no request is sent, so neither callback below
        // runs: the indicators are finished and a load-more page step is undone here.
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
        // The Authorization header is added only when an access token exists; otherwise the
        // request is sent without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/systemMessage/getMessageList"))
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
                        LogUtils.i(response);
                        NoticeListBean noticeListBean = JSON.parseObject(response, NoticeListBean.class);
                        // The adapter is rebuilt if missing, so notifyDataSetChanged below has a
                        // target.
                        if (noticeRecyclerAdapter == null) {
                            setNoticeRecyclerAdapter();
                        }
                        // A refresh replaces the list with the returned page and a load-more
                        // appends it. If neither flag is set, the page is parsed but not shown.
                        if (refresh) {
                            noticeBeanList.clear();
                            noticeBeanList.addAll(noticeListBean.getData().getContent());
                            noticeRecyclerAdapter.notifyDataSetChanged();
                        }
                        if (LoadMore) {
                            noticeBeanList.addAll(noticeListBean.getData().getContent());
                            noticeRecyclerAdapter.notifyDataSetChanged();
                        }
                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayoutNotice.finishRefresh(true);
                        mSmartRefreshLayoutNotice.finishLoadMore(true);
                        // An empty page marks the end, and load-more stays off until onRefresh
                        // calls resetNoMoreData. For example, once page 3 comes back with no
                        // items, further pulls do nothing.
                        if (noticeListBean.getData().getContent().size() == 0) {
                            mSmartRefreshLayoutNotice.finishLoadMoreWithNoMoreData();
                        }

                    }
                });
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayoutNotice.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request. If the request fails, finishFailedLoad
                // moves it back, so the next pull asks for the same page again.
                page++;
                LoadMore = true;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before reloading page 0, because an earlier empty page may have switched
                // load-more off.
                mSmartRefreshLayoutNotice.resetNoMoreData();
                page = 0;
                refresh = true;
                loadData();
            }
        });
    }

    @Override
    protected void initBundle() {
    }

    /**
     * Shared failure path for a missing network and for request errors. It undoes a load-more's
     * page step (e.g. 2 back to 1), clears both flags and ends both indicators as failed.
     */
    private void finishFailedLoad() {
        if (LoadMore) {
            page--;
        }
        refresh = false;
        LoadMore = false;
        mSmartRefreshLayoutNotice.finishRefresh(false);
        mSmartRefreshLayoutNotice.finishLoadMore(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_left_imageview) {
            finish();
        }
    }
}
