/*
 * Loads all of the user's orders in one GET, splits them into a main-member list and an ordinary
 * list, and shows each list under its own heading. Tapping a row in either list posts that order's
 * number for confirmation, and a successful confirm reloads both lists. Both lists are shared with
 * their adapters, so they are changed in place and followed by notifyDataSetChanged. Only
 * pull-to-refresh and a successful confirm reload the screen.
 */
package com.tellalin.offer.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.mine.FuseOrderRecyclerAdapter;
import com.tellalin.offer.adapter.mine.OrderRecyclerAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.mine.OrderBean;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的订单：主力会员订单（FuseOrder）与会员订单（Order），点击未确认的订单确认。打开列表即清除“未查看订单”标记。
 */
public class MemberOrderListActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_smart_refresh_layout_order)
    SmartRefreshLayout mSmartRefreshLayoutOrder;
    @BindView(R.id.id_tv_fuse_order_hint)
    TextView mTvFuseOrderHint;
    @BindView(R.id.id_recycler_view_fuse_order)
    RecyclerView mRecyclerViewFuseOrder;
    @BindView(R.id.id_tv_order_hint)
    TextView mTvOrderHint;
    @BindView(R.id.id_recycler_view_order)
    RecyclerView mRecyclerViewOrder;

    /**
     * Item clicks index these lists by adapter position, so they must hold exactly what the
     * adapters draw and are never reassigned.
     */
    List<OrderBean> mFuseOrderList = new ArrayList<>();
    List<OrderBean> mOrderList = new ArrayList<>();
    FuseOrderRecyclerAdapter fuseOrderRecyclerAdapter;
    OrderRecyclerAdapter orderRecyclerAdapter;

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_member_order_list;
    }

    @Override
    protected void initView() {
        mRecyclerViewFuseOrder.setLayoutManager(new WrapContentLinearLayoutManager(mActivity));
        mRecyclerViewOrder.setLayoutManager(new WrapContentLinearLayoutManager(mActivity));
        // Each click handler looks up the order in the same list its adapter draws, so a tap
        // confirms the order shown on that row.
        fuseOrderRecyclerAdapter = new FuseOrderRecyclerAdapter(mActivity, mFuseOrderList);
        fuseOrderRecyclerAdapter.setOnItemClickListener((view, position) -> confirmOrder(mFuseOrderList.get(position)));
        mRecyclerViewFuseOrder.setAdapter(fuseOrderRecyclerAdapter);
        orderRecyclerAdapter = new OrderRecyclerAdapter(mActivity, mOrderList);
        orderRecyclerAdapter.setOnItemClickListener((view, position) -> confirmOrder(mOrderList.get(position)));
        mRecyclerViewOrder.setAdapter(orderRecyclerAdapter);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(this)
                .setMiddleTitleText("我的订单");
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initListener() {
        // Every request returns the full order list, so load-more is switched off and a pull only
        // reloads everything.
        mSmartRefreshLayoutOrder.setEnableLoadMore(false);
        mSmartRefreshLayoutOrder.setOnRefreshListener(refreshLayout -> loadData());
    }

    private void loadData() {
        // Without a network no request is made, and the refresh spinner is closed as failed so the
        // header does not hang.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            // A failure while showing the toast is only printed, so the spinner is still closed
            // below.
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            mSmartRefreshLayoutOrder.finishRefresh(false);
            return;
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        // The Authorization header is sent only when a token is stored; a logged-out user's
        // request goes out without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/mine/getOrderList"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i(e.toString());
                        // Only the spinner is closed on error; both lists keep what they showed
                        // before.
                        mSmartRefreshLayoutOrder.finishRefresh(false);
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LogUtils.i("订单" + s);
                        // The spinner is closed before the code check, so it stops even when the
                        // server reports a failure.
                        mSmartRefreshLayoutOrder.finishRefresh(true);
                        BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                        // Any code other than "000" shows the server's message and leaves both
                        // lists unchanged.
                        if (!"000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(baseBean.getMessage());
                            return;
                        }
                        // Both lists are emptied before the split, so a reload replaces the rows
                        // rather than appending to them.
                        mFuseOrderList.clear();
                        mOrderList.clear();
                        // 有主力会员名称的是主力会员订单，其余是会员订单
                        for (OrderBean bean : JSON.parseArray(baseBean.getData(), OrderBean.class)) {
                            // Example: three orders, one with a main-member name and two with
                            // empty names, give one row in the main-member list and two in the
                            // other.
                            if (StringUtils.isNotEmpty(bean.getMemberFuseName())) {
                                mFuseOrderList.add(bean);
                            } else {
                                mOrderList.add(bean);
                            }
                        }
                        // A heading is visible only when its list has at least one order, so an
                        // empty section shows no title.
                        mTvFuseOrderHint.setVisibility(mFuseOrderList.size() > 0 ? View.VISIBLE : View.GONE);
                        mTvOrderHint.setVisibility(mOrderList.size() > 0 ? View.VISIBLE : View.GONE);
                        fuseOrderRecyclerAdapter.notifyDataSetChanged();
                        orderRecyclerAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 确认订单，已确认的不再提交
     */
    private void confirmOrder(OrderBean orderBean) {
        // A non-empty confirm time marks the order as confirmed; tapping such a row does nothing
        // and shows no message.
        if (StringUtils.isNotEmpty(orderBean.getConfirmTime())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderBean.getOrderNo());
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/mine/order/confirm"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A failed request is only logged, so the user sees no message and the
                        // list is not reloaded.
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LogUtils.i("确认订单" + s);
                        BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                        // The server's message is shown whatever the code, so the user sees both a
                        // success and a refusal.
                        ToastUtil.showShort(baseBean.getMessage());
                        if ("000".equals(baseBean.getCode())) {
                            // Reloading replaces the tapped order with the server's current copy,
                            // so its new state shows on the row.
                            loadData();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the title's back image finishes the screen; it is the only view given this listener
        // here.
        if (v.getId() == R.id.title_left_imageview) {
            finish();
        }
    }
}
