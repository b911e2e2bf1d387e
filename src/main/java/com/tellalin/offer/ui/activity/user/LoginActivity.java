/*
 * Signs a user in by phone number with either a password or an SMS code, switching between the two
 * modes in place. onViewClicked handles the mode switch, password visibility, code requests (after
 * a swipe captcha) and the login button. checkPhone must run first because it refreshes the cached
 * phone, password and code strings that later steps read. login posts to the password or SMS
 * endpoint, stores both tokens on "000", and chains getUserInfo, which saves profile values, binds
 * push and sets do-not-disturb before closing. The code-button countdown length is read from
 * JGApplication.millisUntilFinished.
 */
package com.tellalin.offer.ui.activity.user;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.CheckFormatUtil;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.bus.LoginInBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.config.PushFactory;
import com.tellalin.offer.entity.VerificationCodeBean;
import com.tellalin.offer.entity.user.LoginBean;
import com.tellalin.offer.entity.user.UserDetailsBean;
import com.tellalin.offer.utlis.CountDownTimerUtils;
import com.tellalin.offer.utlis.TOTP;
import com.tellalin.offer.view.ClearWriteEditText;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.view.dialog.SwipeCaptchaViewDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 登录：手机号加密码，或手机号加短信验证码（新手机号即注册）。
 * 成功后保存 token 和用户信息，绑定推送账号，发送 LoginInBus(1) 并关闭。
 */
public class LoginActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.login_phone_et)
    ClearWriteEditText mPhoneEt;
    @BindView(R.id.login_psw_ll)
    LinearLayout mPswLl;
    @BindView(R.id.login_psw_et)
    ClearWriteEditText mPswEt;
    @BindView(R.id.login_password_see_iv)
    ImageView mSeePwdIv;
    @BindView(R.id.login_code_ll)
    LinearLayout mCodeLl;
    @BindView(R.id.login_code_et)
    ClearWriteEditText mCodeEt;
    @BindView(R.id.login_send_code_tv)
    TextView mSendCodeTv;
    @BindView(R.id.login_bt)
    Button mLoginBt;
    @BindView(R.id.login_switch_tv)
    TextView mSwitchTv;
    // 是否用短信验证码登录
    private boolean isCodeLogin = false;
    // 是否能看见密码
    private boolean IsSee = false;
    // 服务器返回的验证码流水号
    private String mServiceCodeStr;
    /**
     * Recreated by each countDown call from the current JGApplication.millisUntilFinished.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * mPhoneStr, mPswStr and mUserCodeStr are snapshots of the inputs taken in checkPhone. getCode
     * and login send these snapshots, not the live field text.
     */
    private String mPhoneStr;
    private String mPswStr;
    private String mUserCodeStr;

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // The title bar is set up here rather than in initTitle, which stays empty.
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back).setMiddleTitleText("登录").setLeftTextOrImageListener(this);
        // 上次倒计时未结束时继续倒计时
        if (JGApplication.millisUntilFinished != 60000) {
            countDown();
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    private void countDown() {
        // Uses the stored remaining time as the total and 1000 as the tick interval, driving the
        // text of mSendCodeTv.
        mCountDownTimerUtils = new CountDownTimerUtils(mSendCodeTv, JGApplication.millisUntilFinished, 1000);
        mCountDownTimerUtils.start();
    }

    @OnClick({R.id.login_password_see_iv, R.id.login_send_code_tv, R.id.login_bt, R.id.login_switch_tv, R.id.login_forget_psw_tv})
    public void onViewClicked(View view) {
        // A tap that NoDoubleClickUtils judges a repeat is dropped for every button, including the
        // mode switch and the eye icon.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.login_switch_tv:  // 密码登录 / 验证码登录
                // Switching only swaps which input row is visible. Both fields keep their text,
                // and login later reads whichever one matches isCodeLogin.
                isCodeLogin = !isCodeLogin;
                mPswLl.setVisibility(isCodeLogin ? View.GONE : View.VISIBLE);
                mCodeLl.setVisibility(isCodeLogin ? View.VISIBLE : View.GONE);
                mSwitchTv.setText(isCodeLogin ? "密码登录" : "验证码登录");
                break;
            case R.id.login_forget_psw_tv:  // 忘记密码
                startActivity(new Intent(mActivity, ForgetPasswordActivity.class));
                break;
            case R.id.login_password_see_iv:   // 是否可见
                IsSee = !IsSee;
                // TYPE_CLASS_TEXT must be combined with the variation, or the password variation
                // is not applied. The variation alone decides whether the characters are masked.
                mPswEt.setInputType(InputType.TYPE_CLASS_TEXT | (IsSee ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                // Places the cursor after the last character once the input type has changed.
                mPswEt.setSelection(mPswEt.getText().toString().length());
                mSeePwdIv.setImageResource(IsSee ? R.mipmap.icon_eye_open : R.mipmap.icon_eye_close);
                break;
            case R.id.login_send_code_tv:  // 发送验证码
                // The phone must pass checkPhone before the captcha is shown, since getCode sends
                // the mPhoneStr captured here.
                if (!checkPhone()) {
                    return;
                }
                SwipeCaptchaViewDialog swipeCaptchaViewDialog = new SwipeCaptchaViewDialog(this);
                // getCode is reached only through the captcha's success callback, and it uses the
                // phone captured before the dialog opened.
                swipeCaptchaViewDialog.setOnSuccessClickListener(() -> getCode());
                swipeCaptchaViewDialog.show();
                break;
            case R.id.login_bt:    // 登录
                if (!checkPhone()) {
                    return;
                }
                // In code mode, both the typed code and the serial from a successful getCode
                // response are required. In password mode, only a non-empty password is checked,
                // with no length rule.
                if (isCodeLogin) {
                    if (TextUtils.isEmpty(mUserCodeStr)) {
                        mCodeEt.setShakeAnimation();
                        ToastUtil.showShort(this, "验证码不能为空！");
                        return;
                    }
                    // mServiceCodeStr stays null until a code request returns "000", so logging in
                    // by code without first requesting one is stopped here.
                    if (TextUtils.isEmpty(mServiceCodeStr)) {
                        mCodeEt.setShakeAnimation();
                        ToastUtil.showShort(mActivity, "请获得正确的验证码！");
                        return;
                    }
                } else if (TextUtils.isEmpty(mPswStr)) {
                    mPswEt.setShakeAnimation();
                    ToastUtil.showShort(this, "密码不能为空！");
                    return;
                }
                login();
                break;
            default:
                break;
        }
    }

    /**
     * 读取输入并检查手机号
     */
    private boolean checkPhone() {
        mPhoneStr = mPhoneEt.getText().toString().trim();
        mPswStr = mPswEt.getText().toString().trim();
        mUserCodeStr = mCodeEt.getText().toString().trim();
        // Emptiness is checked before format, so an empty field gets its own message.
        // CheckFormatUtil decides what counts as a valid number.
        if (TextUtils.isEmpty(mPhoneStr)) {
            mPhoneEt.setShakeAnimation();
            ToastUtil.showShort(this, "手机号不能为空！");
            return false;
        }
        if (!CheckFormatUtil.isPhoneNumberValid(mPhoneStr)) {
            mPhoneEt.setShakeAnimation();
            ToastUtil.showShort(this, "手机号格式不正确！");
            return false;
        }
        return true;
    }

    /**
     * 获取登录验证码（verify=2）
     */
    private void getCode() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", mPhoneStr);
        params.put("verify", "2");
        // The timeId from a previous successful request is sent back when present; the first
        // request goes without it.
        if (StringUtils.isNotEmpty(JGApplication.timeId)) {
            params.put("timeId", JGApplication.timeId);
        }
        // A fresh checkCode from TOTP.generateMyTOTP is attached to every code request.
        params.put("checkCode", TOTP.generateMyTOTP());
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            return;
        }
        // The countdown starts before the request is sent, so it runs even when the request then
        // fails or returns an error code.
        countDown();
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/user/sms/getVerify"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure is only logged; no toast appears, and
                        // mServiceCodeStr keeps its previous value.
                        LogUtils.i("获得验证码" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        VerificationCodeBean vcodeBean = JSON.parseObject(response, VerificationCodeBean.class);
                        if ("000".equals(vcodeBean.getCode())) {
                            // On success, the serial that login needs and the timeId for the next
                            // request are both stored. Any other code shows the server message
                            // instead.
                            mServiceCodeStr = vcodeBean.getData().getFfId();
                            JGApplication.timeId = vcodeBean.getData().getTimeId();
                        } else {
                            ToastUtil.showLong(mActivity, vcodeBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 密码登录 /user/login，验证码登录 /user/sms/login
     */
    private void login() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", mPhoneStr);
        // Code login sends verifyCode and verifySerial, while password login sends password. The
        // endpoint below follows the same isCodeLogin flag.
        if (isCodeLogin) {
            params.put("verifyCode", mUserCodeStr);
            params.put("verifySerial", mServiceCodeStr);
        } else {
            params.put("password", mPswStr);
        }
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            return;
        }
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl(isCodeLogin ? "/user/sms/login" : "/user/login"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("登录" + e.toString());
                        ToastUtil.showShort(mActivity, "登录失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("登录" + response);
                        LoginBean loginBean = JSON.parseObject(response, LoginBean.class);
                        if ("000".equals(loginBean.getCode())) {
                            // Both tokens are stored before getUserInfo, because that request
                            // reads the access token for its Authorization header.
                            JGApplication.setAccess_token(loginBean.getData().getAccess_token());
                            JGApplication.setRefresh_token(loginBean.getData().getRefresh_token());
                            getUserInfo();
                        } else {
                            ToastUtil.showShort(mActivity, loginBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 取用户信息，保存其他页面要读的内容
     */
    private void getUserInfo() {
        PostFormBuilder builder = OkHttpUtils.post();
        // Unlike the other requests, the header is added unconditionally here, since login has
        // just set the token.
        builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        builder.url(InterfaceUrl.getInterfaceUrl("/user/userInfo/get"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        ToastUtil.showShort(mActivity, "登录失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        UserDetailsBean bean = JSON.parseObject(response, UserDetailsBean.class);
                        if ("000".equals(bean.getCode())) {
                            UserDetailsBean.DataBean data = bean.getData();
                            // The whole bean is kept in JGApplication. The SPUtils values below
                            // are per-field copies, with empty strings replacing a missing name or
                            // district.
                            JGApplication.setUserTypeBean(bean);
                            SPUtils.put(mActivity, "userId", data.getUserId());
                            SPUtils.put(mActivity, "name", StringUtils.isNotEmpty(data.getName()) ? data.getName() : "");
                            SPUtils.put(mActivity, "phone", data.getPhone());
                            SPUtils.put(mActivity, "district", StringUtils.isNotEmpty(data.getDistrict()) ? data.getDistrict() : "");
                            SPUtils.put(mActivity, "personalizedRecommendationStatus", data.isPersonalizedRecommendationStatus());
                            SPUtils.put(mActivity, "powerfulEnterpriseApply", data.isPowerfulEnterpriseApply());
                            // The push account is bound to the userId from this response; a logout
                            // undoes this with PushFactory.unbindAccount.
                            PushFactory.bindAccount(data.getUserId());
                            // 个性化推荐关闭时全天免打扰
                            if (data.isPersonalizedRecommendationStatus()) {
                                PushFactory.closeDoNotDisturbMode();
                            } else {
                                PushFactory.setDoNotDisturb();
                            }
                            ToastUtil.showShort(mActivity, "登录成功");
                            // LoginInBus(1) is posted only after the tokens and profile are saved,
                            // so listeners that react to it find the signed-in state already in
                            // place.
                            EventBus.getDefault().post(new LoginInBus(1));
                            finish();
                        } else {
                            // A non-"000" profile response shows the server message and keeps the
                            // screen open.
                            ToastUtil.showShort(mActivity, bean.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Registered as the title bar's back listener, so it just closes the screen.
        finish();
    }
}
