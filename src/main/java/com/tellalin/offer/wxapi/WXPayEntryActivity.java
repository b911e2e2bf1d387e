/*
 * Shows the WeChat payment result and a member order summary, then sends the user onward. onCreate
 * hands the launching intent to the shared JGApplication.WX_API, whose onResp posts LoginInBus and
 * IntentTypeBus events and closes the screen on failure. On success the screen stays, filled from
 * the static WXCallBack fields and the saved name and phone. The confirm button posts a
 * LoginInBus, then uses WXCallBack.mark to fetch offer or business card details over HTTP and open
 * their screen, or simply closes. WXCallBack must be filled before this screen is built, since
 * every price and id here is read from it.
 */
package com.tellalin.offer.wxapi;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.bus.IntentTypeBus;
import com.tellalin.offer.bus.LoginInBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.businesscard.CardDetailBean;
import com.tellalin.offer.entity.offer.OfferSingleBean;
import com.tellalin.offer.ui.activity.businesscard.BusinessCardDetailsActivity;
import com.tellalin.offer.ui.activity.information.OfferDetailsActivity;
import com.tellalin.offer.utlis.CalcUtils;
import com.tellalin.offer.utlis.DateUtils;
import com.tellalin.offer.view.TitleBuilderView;

import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private LinearLayout mLlCouponPrice;
    private TextView     mTvConfirmationTime;
    private TextView     mTvMemberName;
    private TextView     mTvTotalPrice;
    private TextView     mTvCouponPrice;
    private TextView     mTvRealPrice;
    private TextView     mTvName;
    private TextView     mTvTelephone;
    private TextView     mTvPaymentTime;
    private TextView     mEtMemberIntroduction;
    private Button       mConfirmBt;

    /**
     * Closes the screen only for clicks on the title bar's left image; initTitle attaches it.
     */
    private View.OnClickListener leftCilckListener = v -> {
        if (v.getId() == R.id.title_left_imageview) {
            finish();
        }
    };

    protected void initLayoutBefore() {
        // API level 19 is KitKat, the first level that has FLAG_TRANSLUCENT_STATUS.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, so the window flag is set before the content is attached.
        initLayoutBefore();
        setContentView(R.layout.succ_ray_prompt);

        JGApplication.WX_API = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // handleIntent may call onResp before initView runs, so onResp must not touch the view
        // fields, which are still null at that point.
        JGApplication.WX_API.handleIntent(getIntent(), this);

        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        initTitle();

        mTvConfirmationTime = (TextView) findViewById(R.id.id_tv_confirmation_time);
        mTvTotalPrice = (TextView) findViewById(R.id.id_tv_total_price);
        mTvCouponPrice = (TextView) findViewById(R.id.id_tv_coupon_price);
        mTvRealPrice = (TextView) findViewById(R.id.id_tv_real_price);
        mLlCouponPrice = (LinearLayout) findViewById(R.id.id_ll_coupon_price);
        mTvName = (TextView) findViewById(R.id.id_tv_name);
        mTvTelephone = (TextView) findViewById(R.id.id_tv_telephone);
        mTvMemberName = (TextView) findViewById(R.id.id_tv_member_name);
        mTvTelephone = (TextView) findViewById(R.id.id_tv_telephone);
        mTvPaymentTime = (TextView) findViewById(R.id.id_tv_payment_time);
        mEtMemberIntroduction = (TextView) findViewById(R.id.id_et_member_introduction);
        mConfirmBt = (Button) findViewById(R.id.id_btn_order_determine);

        mTvName.setText((String) SPUtils.get(this,"name",""));
        mTvTelephone.setText((String) SPUtils.get(this,"phone",""));

        // Both times show the moment this screen is built, not a time reported by WeChat.
        mTvPaymentTime.setText(DateUtils.convertToString(new Date().getTime(),"yyyy-MM-dd HH:mm:ss"));
        mTvConfirmationTime.setText(DateUtils.convertToString(new Date().getTime(),"yyyy-MM-dd HH:mm:ss"));
        mEtMemberIntroduction.setText(WXCallBack.memberIntroduce);
        mTvMemberName.setText(WXCallBack.memberName);

        // Concatenating a double prints its Java form, so a price of 100 shows as ￥100.0.
        mTvTotalPrice.setText("￥"+WXCallBack.memberPrice);
        // A coupon of exactly 0 hides the coupon row. With price 100 and coupon 20, the row shows
        // ￥20.0 and CalcUtils.sub receives 100 and 20 for the real price.
        if (WXCallBack.amountOfMoney == 0){
            mLlCouponPrice.setVisibility(View.GONE);
        }else {
            mLlCouponPrice.setVisibility(View.VISIBLE);
            mTvCouponPrice.setText("￥"+WXCallBack.amountOfMoney);
        }
        mTvRealPrice.setText("￥"+ CalcUtils.sub(WXCallBack.memberPrice,WXCallBack.amountOfMoney));


        // LoginInBus(1) is posted before branching, so subscribers get it even when a later detail
        // request fails and the screen stays open.
        mConfirmBt.setOnClickListener(v -> {
            EventBus.getDefault().post(new LoginInBus(1));
            // Mark "3" loads offer details and "4" loads a business card; any other value,
            // including the empty default, just closes.
            if ("3".equals(WXCallBack.mark)){
                getOfferDetails();
            } else if ("4".equals(WXCallBack.mark)){
                getBusinessCardDetails();
            }else {
                finish();
            }
        });
    }

    private void getOfferDetails() {
        HashMap<String, String> map = new HashMap<>();
        // The order number and foreignId both come from WXCallBack; if either is still empty, the
        // request is sent with empty values.
        map.put("OrderNo", WXCallBack.outTradeNo);
        map.put("foreignId",WXCallBack.foreignId);

        LogUtils.i(map.toString());

        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/member/getOnePieceDetail")).params(map);
        // The Authorization header is sent only when a token is stored; otherwise the request goes
        // out without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.i(e.toString());
                // On failure the screen stays open, so the user can tap confirm again.
                ToastUtil.showShort(WXPayEntryActivity.this, "网络错误，请稍后重试");
            }

            @Override
            public void onResponse(String response, int i) {
                OfferSingleBean data = JSON.parseObject(response, OfferSingleBean.class);
                // A code other than "000" does nothing visible and leaves this screen open.
                if ("000".equals(data.getCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url",data.getData().getUrl());
                    // Appending "" turns a null field into the text "null" rather than a null
                    // extra.
                    bundle.putString("detailsId",WXCallBack.foreignId+"");
                    bundle.putString("shareDesc",WXCallBack.shareDesc+"");
                    bundle.putString("shareTitle",WXCallBack.shareTitle+"");
                    bundle.putString("shareUrl",WXCallBack.shareUrl+"");
                    bundle.putString("shareType",WXCallBack.shareType+"");
                    UiManager.startActivity(WXPayEntryActivity.this, OfferDetailsActivity.class, bundle);
                    // finish runs only after the next screen is started, so pressing back from it
                    // skips this summary.
                    finish();
                }

            }
        });
    }

    private void getBusinessCardDetails() {
        HashMap<String, String> parameter = new HashMap<>();
        // Here foreignId is sent as the user id of the card to fetch.
        parameter.put("userId", WXCallBack.foreignId);

        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/card/getDetail")).params(parameter);
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.i(e.toString());
                ToastUtil.showShort(WXPayEntryActivity.this, "网络错误，请稍后重试");
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.i(response);
                CardDetailBean cardBaseBean = JSON.parseObject(response, CardDetailBean.class);
                // Only "000" opens the card screen; the whole parsed bean goes into the bundle
                // along with the same user id.
                if ("000".equals(cardBaseBean.getCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", WXCallBack.foreignId);
                    bundle.putSerializable("cardDetailBean", cardBaseBean);
                    UiManager.startActivity(WXPayEntryActivity.this, BusinessCardDetailsActivity.class, bundle);
                    finish();
                }
            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent keeps getIntent current; the API instance from onCreate handles the new
        // intent.
        setIntent(intent);
        JGApplication.WX_API.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back_return)
                .setLeftTextOrImageListener(leftCilckListener)
                .setMiddleTitleText("聚酯圈会员");
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored and leave the screen open.
        if (resp.getType() == 5) {
                 /*回调结果类型为支付*/
            if (String.valueOf(resp.errCode).equals("0")) {

                EventBus.getDefault().post(new LoginInBus(1));

                ToastUtil.showShort(this, "微信支付结果：成功");
                // On success the activity stays open so the summary remains visible; the user
                // leaves via confirm or back.
                EventBus.getDefault().post(new IntentTypeBus(1));//发送EventBus

            } else {

                ToastUtil.showShort(this, "微信支付结果：失败");
                /*订单支付失败*/
                EventBus.getDefault().post(new IntentTypeBus(2));//发送EventBus
                finish();
            }

        }
    }

    @Override
    public void onDestroy() {
        // Only memberIntroduce is cleared; prices, mark, ids and share fields keep their values
        // for the next screen that reads them.
        super.onDestroy();

        WXCallBack.memberIntroduce = "";
    }

    private void dealSeekFailOrder() {
    }

    public void dealCompanyFailOrder() {
    }

    public void dealPriceFailOrder() {
    }
}
