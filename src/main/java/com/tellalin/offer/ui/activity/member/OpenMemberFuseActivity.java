/*
 * Every branch between the two kinds of purchase turns on whether memberTypeCode is empty. That
 * test picks the title text, the adapter that initView creates, the price URL and the list the
 * response fills, so those places must keep agreeing. A chosen price row reaches priceId,
 * memberPrice and memberIntroduce through setPrice, the chosen coupon arrives in onActivityResult,
 * and setRealPrice combines the two for the label. createOrder posts the order, copies display
 * values into static WXCallBack fields, then hands a PayReq to WeChat, keeping the pay button
 * disabled until a failure path or an IntentTypeBus event re-enables it.
 */
package com.tellalin.offer.ui.activity.member;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.adapter.member.FuseMemberPriceRecyclerAdapter;
import com.tellalin.offer.adapter.member.MemberPriceRecyclerAdapter;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.bus.IntentTypeBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.member.FuseMemberListBean;
import com.tellalin.offer.entity.member.MemberListBean;
import com.tellalin.offer.entity.mine.CouponsBean;
import com.tellalin.offer.entity.mine.CouponsListBean;
import com.tellalin.offer.utlis.CalcUtils;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.wxapi.WXCallBack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 开通会员（购买）：一个主力会员套餐（memberFuseId）或一种会员（memberTypeCode）的价格，选优惠券，下单后微信支付。
 * moduleType "1" 开通、"2" 续费（memberNo 为续费的会员）。
 */
public class OpenMemberFuseActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * Ties the coupon picker started in onViewClicked to the result handled in onActivityResult.
     */
    private static final int REQUEST_COUPON = 1;

    @BindView(R.id.id_tv_member_name)
    TextView mTvMemberName;
    @BindView(R.id.id_recycler_view_price)
    RecyclerView mRecyclerViewPrice;
    @BindView(R.id.id_tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.id_tv_real_price)
    TextView mTvRealPrice;
    @BindView(R.id.id_tv_pay)
    TextView mTvPay;

    /**
     * Shown as the title only when memberTypeCode is empty.
     */
    String memberFuseName;
    String memberFuseId;
    String memberTypeCode;// 有值时为会员类型，按类型取价格
    String memberName;
    /**
     * "2" turns the title into 会员续费, and any value is sent with the order.
     */
    String moduleType;
    String memberNo;
    String foreignId;// 单条购买所买的那一条（报价 id 或发布者的 userId）

    List<FuseMemberListBean> fuseMemberList = new ArrayList<>();
    List<MemberListBean> memberList = new ArrayList<>();
    FuseMemberPriceRecyclerAdapter fuseMemberPriceRecyclerAdapter;
    MemberPriceRecyclerAdapter memberPriceRecyclerAdapter;
    ArrayList<CouponsBean> couponsBeanArrayList = new ArrayList<>();// 可用优惠券
    CouponsBean couponsBean;// 选中的优惠券

    /**
     * Empty until a price row is selected, and createOrder refuses to order while it is.
     */
    String priceId = "";// 选中的价格
    /**
     * Full price of the selected row before any coupon; 0 until a row is selected.
     */
    double memberPrice;
    /**
     * Text copied to WXCallBack.memberIntroduce when the order is created.
     */
    String memberIntroduce = "";

    @Override
    protected void initBundle() {
        memberFuseName = getIntent().getStringExtra("memberFuseName");
        memberFuseId = getIntent().getStringExtra("memberFuseId");
        memberTypeCode = getIntent().getStringExtra("memberTypeCode");
        // With a type code the name comes from the "memberTypeDesc" extra; otherwise the fuse name
        // is reused.
        memberName = StringUtils.isEmpty(memberTypeCode) ? memberFuseName : getIntent().getStringExtra("memberTypeDesc");
        // A missing or empty moduleType defaults to "1", and a missing memberNo or foreignId
        // becomes "". All three can then be sent as form values, and foreignId.isEmpty() is never
        // called on null.
        moduleType = StringUtils.isEmpty(getIntent().getStringExtra("moduleType")) ? "1" : getIntent().getStringExtra("moduleType");
        memberNo = StringUtils.isEmpty(getIntent().getStringExtra("memberNo")) ? "" : getIntent().getStringExtra("memberNo");
        foreignId = StringUtils.isEmpty(getIntent().getStringExtra("foreignId")) ? "" : getIntent().getStringExtra("foreignId");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_open_member_fuse;
    }

    @Override
    protected void initView() {
        mTvMemberName.setText(memberName);
        // Price rows are laid out three to a row.
        mRecyclerViewPrice.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // Only one of the two adapters is created and the other stays null. That works only
        // because getPriceList takes the same branch, which holds since memberTypeCode is set only
        // in initBundle.
        if (StringUtils.isEmpty(memberTypeCode)) {
            fuseMemberPriceRecyclerAdapter = new FuseMemberPriceRecyclerAdapter(mActivity, fuseMemberList);
            fuseMemberPriceRecyclerAdapter.setOnItemClickListener((view, position) -> {
                // Single selection: every flag is cleared, one is set, and the whole list is
                // redrawn before the price is applied.
                for (FuseMemberListBean bean : fuseMemberList) {
                    bean.setSelection(false);
                }
                FuseMemberListBean bean = fuseMemberList.get(position);
                bean.setSelection(true);
                fuseMemberPriceRecyclerAdapter.notifyDataSetChanged();
                setPrice(bean.getId(), bean.getPriceDisc(), bean.getDurationDesc());
            });
            mRecyclerViewPrice.setAdapter(fuseMemberPriceRecyclerAdapter);
        } else {
            memberPriceRecyclerAdapter = new MemberPriceRecyclerAdapter(mActivity, memberList);
            memberPriceRecyclerAdapter.setOnItemClickListener((view, position) -> {
                for (MemberListBean bean : memberList) {
                    bean.setSelection(false);
                }
                MemberListBean bean = memberList.get(position);
                bean.setSelection(true);
                memberPriceRecyclerAdapter.notifyDataSetChanged();
                // The description chosen here, times or duration, is what the payment result page
                // later receives as memberIntroduce.
                setPrice(bean.getId(), bean.getPriceDisc(), 321 == bean.getMemberTypeCode() ? bean.getTimesDesc() : bean.getDurationDesc());
            });
            mRecyclerViewPrice.setAdapter(memberPriceRecyclerAdapter);
        }
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(this)
                .setMiddleTitleText("2".equals(moduleType) ? "会员续费" : "开通会员");
    }

    @Override
    protected void initData() {
        // The two requests are independent and may answer in either order, because setRealPrice
        // reads whatever price and coupon are current when it runs.
        getPriceList();
        getCouponList();
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * 价格列表，默认选中第一个
     */
    private void getPriceList() {
        Map<String, String> params = new HashMap<>();
        String url;
        if (StringUtils.isEmpty(memberTypeCode)) {
            params.put("memberFuseId", memberFuseId);
            url = "/member/fuseModel/getPriceList";
        } else {
            params.put("memberTypeCode", memberTypeCode);
            url = "/member/getPriceList";
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl(url))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LogUtils.i("会员价格" + s);
                        BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                        // A non-"000" response shows the server message and leaves the list and
                        // the selection untouched.
                        if (!"000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(baseBean.getMessage());
                            return;
                        }
                        if (StringUtils.isEmpty(memberTypeCode)) {
                            fuseMemberList.clear();
                            // The data string is parsed as a JSON array of beans, and clearing
                            // first keeps a reload from adding duplicates.
                            fuseMemberList.addAll(JSON.parseArray(baseBean.getData(), FuseMemberListBean.class));
                            // The first row is preselected so a price exists without a tap. An
                            // empty list leaves priceId "", so paying only shows the prompt.
                            if (fuseMemberList.size() > 0) {
                                fuseMemberList.get(0).setSelection(true);
                                setPrice(fuseMemberList.get(0).getId(), fuseMemberList.get(0).getPriceDisc(), fuseMemberList.get(0).getDurationDesc());
                            }
                            fuseMemberPriceRecyclerAdapter.notifyDataSetChanged();
                        } else {
                            memberList.clear();
                            memberList.addAll(JSON.parseArray(baseBean.getData(), MemberListBean.class));
                            if (memberList.size() > 0) {
                                MemberListBean bean = memberList.get(0);
                                bean.setSelection(true);
                                setPrice(bean.getId(), bean.getPriceDisc(), 321 == bean.getMemberTypeCode() ? bean.getTimesDesc() : bean.getDurationDesc());
                            }
                            memberPriceRecyclerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 可用的优惠券（未使用）
     */
    private void getCouponList() {
        Map<String, String> params = new HashMap<>();
        // Only page 0 with a size of 20 unused coupons is requested, so the picker offers only
        // what that page returns.
        params.put("size", "20");
        params.put("page", "0");
        params.put("useStatus", "0");
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/mine/getMyCouponList"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LogUtils.i("优惠券" + s);
                        CouponsListBean couponsListBean = JSON.parseObject(s, CouponsListBean.class);
                        // An unparsable or dataless response keeps the earlier coupon list.
                        if (couponsListBean == null || couponsListBean.getData() == null) {
                            return;
                        }
                        couponsBeanArrayList.clear();
                        couponsBeanArrayList.addAll(couponsListBean.getData().getContent());
                        // If the user already picked a coupon, its "-￥" label is kept rather than
                        // replaced by the count. For example, with none picked and 3 returned, the
                        // label reads 3张可用.
                        if (couponsBean == null) {
                            mTvCoupon.setText(couponsBeanArrayList.size() > 0 ? couponsBeanArrayList.size() + "张可用" : "暂无可用");
                        }
                    }
                });
    }

    /**
     * Every price change recomputes the label, so a chosen coupon keeps applying to the new price.
     */
    private void setPrice(String id, double price, String introduce) {
        priceId = id;
        memberPrice = price;
        memberIntroduce = introduce;
        setRealPrice();
    }

    private void setRealPrice() {
        // The coupon amount is taken off the row price through CalcUtils.sub. With no coupon 0 is
        // passed, so the label carries the row price alone.
        double amountOfMoney = couponsBean == null ? 0 : couponsBean.getAmountOfMoney();
        mTvRealPrice.setText("￥" + CalcUtils.sub(memberPrice, amountOfMoney));
    }

    /**
     * 下单，填好支付结果页要读的 WXCallBack，再调起微信支付
     */
    private void createOrder() {
        if (StringUtils.isEmpty(priceId)) {
            ToastUtil.showShort("请选择会员价格");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("priceId", priceId);
        // An empty couponId means no coupon.
        params.put("couponId", couponsBean == null ? "" : couponsBean.getId());
        params.put("moduleType", moduleType);
        params.put("memberNo", memberNo);
        params.put("foreignId", foreignId);
        LogUtils.i(params.toString());
        // Disabled so a second tap cannot create a second order. It is re-enabled on request
        // failure, a non-"000" code, a missing WeChat app or a payment-failed event.
        mTvPay.setEnabled(false);
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/member/order/create"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i(e.toString());
                        mTvPay.setEnabled(true);
                        ToastUtil.showShort("下单失败");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LogUtils.i("下单" + s);
                        BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                        if (!"000".equals(baseBean.getCode())) {
                            mTvPay.setEnabled(true);
                            ToastUtil.showShort(baseBean.getMessage());
                            return;
                        }
                        // The order's data object carries both orderNo and every PayReq field.
                        JSONObject data = JSON.parseObject(baseBean.getData());
                        // These static fields must be set before sendReq, because the result page
                        // reads them. mark works out as follows: with foreignId empty it is
                        // moduleType ("1" or "2"); with foreignId set and memberTypeCode "128" it
                        // is "3"; otherwise "4".
                        WXCallBack.outTradeNo = data.getString("orderNo");
                        WXCallBack.memberPrice = memberPrice;
                        // The same discount used for the price label, or 0 without a coupon.
                        WXCallBack.amountOfMoney = couponsBean == null ? 0 : couponsBean.getAmountOfMoney();
                        WXCallBack.memberName = memberName;
                        WXCallBack.memberIntroduce = memberIntroduce;
                        // 支付结果页：单条报价 "3" 打开该报价，单条联系方式 "4" 打开发布者名片
                        WXCallBack.mark = foreignId.isEmpty() ? moduleType : "128".equals(memberTypeCode) ? "3" : "4";
                        WXCallBack.foreignId = foreignId;

                        PayReq req = new PayReq();
                        req.appId = data.getString("appId");
                        req.partnerId = data.getString("partnerId");
                        req.prepayId = data.getString("prepayId");
                        req.nonceStr = data.getString("nonceStr");
                        req.timeStamp = data.getString("timeStamp");
                        req.packageValue = data.getString("packageValue");
                        req.sign = data.getString("sign");
                        // Checked only after the order is created and the WXCallBack fields are
                        // set. Re-enabling pay means another tap creates a new order.
                        if (!JGApplication.WX_API.isWXAppInstalled()) {
                            // 订单已生成，未支付，可在订单中查看
                            mTvPay.setEnabled(true);
                            ToastUtil.showShort("您还没有安装微信");
                            return;
                        }
                        // The payment result is not returned here; it arrives later as an
                        // IntentTypeBus event handled by onEvent.
                        JGApplication.WX_API.sendReq(req);
                    }
                });
    }

    /**
     * 微信支付结果：1 成功，关闭本页；2 失败，可重新支付
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntentTypeBus intentTypeBus) {
        // Any other type is ignored, leaving the button as it is.
        if (intentTypeBus.getType() == 1) {
            finish();
        } else if (intentTypeBus.getType() == 2) {
            mTvPay.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data keeps the earlier coupon.
        if (requestCode == REQUEST_COUPON && resultCode == RESULT_OK && data != null) {
            // Replaces any earlier coupon, and the label and price follow. Selecting a price
            // afterwards keeps this coupon applied.
            couponsBean = (CouponsBean) data.getSerializableExtra("couponsBean");
            mTvCoupon.setText("-￥" + couponsBean.getAmountOfMoney());
            setRealPrice();
        }
    }

    @OnClick({R.id.id_ll_coupon, R.id.id_tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_ll_coupon:// 选择优惠券
                // With no coupons loaded a toast replaces the picker, whether none exist or the
                // request failed or has not answered yet.
                if (couponsBeanArrayList.size() == 0) {
                    ToastUtil.showShort("暂无可用优惠券");
                } else {
                    // The whole list goes to the picker as a Serializable extra, and the pick
                    // comes back under "couponsBean".
                    startActivityForResult(new Intent(mActivity, CouponMemberActivity.class)
                            .putExtra("couponsBeanArrayList", couponsBeanArrayList), REQUEST_COUPON);
                }
                break;
            case R.id.id_tv_pay:// 立即支付
                createOrder();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back image closes the screen here.
        if (v.getId() == R.id.title_left_imageview) {
            finish();
        }
    }
}
