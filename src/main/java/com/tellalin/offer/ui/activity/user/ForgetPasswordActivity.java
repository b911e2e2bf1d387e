/*
 * Handles password recovery by phone: the user enters a phone number, passes a swipe-captcha
 * dialog to request an SMS code, then submits that code with a new password. Before each check,
 * getInputContent reads the three edit fields into trimmed string fields. On success, getCode
 * stores the server's serial in mServiceCodeStr and the timeId in JGApplication. getFindPsw later
 * sends that serial with the code and new password, so a successful code request must come before
 * submission. When the screen opens, a countdown on the send-code text is resumed from the shared
 * JGApplication value.
 */
package com.tellalin.offer.ui.activity.user;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.CheckFormatUtil;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.VerificationCodeBean;
import com.tellalin.offer.utlis.CountDownTimerUtils;
import com.tellalin.offer.utlis.TOTP;
import com.tellalin.offer.view.ClearWriteEditText;
import com.tellalin.offer.view.TitleBuilderView;
import com.tellalin.offer.view.dialog.SwipeCaptchaViewDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 找回密码
 */

public class ForgetPasswordActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.forget_psw_phone_et)
    ClearWriteEditText mPhoneEt;
    @BindView(R.id.forget_psw_send_code_tv)
    TextView mSendCodeTv;
    @BindView(R.id.forget_psw_code_et)
    ClearWriteEditText mCodeEt;
    @BindView(R.id.forget_password_see_iv)
    ImageView mSeePwdIv;
    @BindView(R.id.forget_psw_new_et)
    ClearWriteEditText mPswEt;
    @BindView(R.id.forget_psw_bt)
    Button mCommitBt;
    // 手机号
    private String mPhoneStr;
    // 用户输入的验证码
    private String mUserCodeStr;
    // 服务器返回的验证码流水号
    private String mServiceCodeStr;
    // 获取验证码的倒计时
    private CountDownTimerUtils mCountDownTimerUtils;
    // 是否能看见密码
    private boolean IsSee = false;
    // 密码
    private String mPswStr;

    @Override
    protected int initLayout() {
        return R.layout.activity_forget_password;
    }

    /**
     * Left empty; the title bar is built in initView instead.
     */
    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The activity is passed as the left-icon listener, so tapping that icon reaches onClick
        // and closes the screen.
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back).setMiddleTitleText("找回密码").setLeftTextOrImageListener(this);
        // 上次倒计时未结束时继续倒计时
        if (JGApplication.millisUntilFinished != 60000) {
            countDown();
        }
    }

    private void countDown() {
        // 间隔时间 1000 * 1
        mCountDownTimerUtils = new CountDownTimerUtils(mSendCodeTv, JGApplication.millisUntilFinished, 1000);
        mCountDownTimerUtils.start();
    }

    @OnClick({R.id.forget_psw_send_code_tv, R.id.forget_password_see_iv, R.id.forget_psw_bt})
    public void onViewClicked(View view) {
        // All three bound views route here. Each case also returns early when NoDoubleClickUtils
        // reports a double click, on top of the binder's own debouncing.
        switch (view.getId()) {
            case R.id.forget_psw_send_code_tv:  // 发送验证码

                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                getInputContent();

                // Only the phone is needed for sending a code; the code and password just read are
                // not checked on this path.
                if (TextUtils.isEmpty(mPhoneStr)) {
                    mPhoneEt.setShakeAnimation();
                    ToastUtil.showShort(this, "手机号不能为空！");
                    return;
                }
                if (!CheckFormatUtil.isPhoneNumberValid(mPhoneStr)) {
                    mPhoneEt.setShakeAnimation();
                    ToastUtil.showShort(this, "手机号格式不正确！");
                    return;
                }

                // getCode runs only from the captcha's success callback, and it uses mPhoneStr as
                // it was read at this click.
                SwipeCaptchaViewDialog swipeCaptchaViewDialog = new SwipeCaptchaViewDialog(this);
                swipeCaptchaViewDialog.setOnSuccessClickListener(new SwipeCaptchaViewDialog.OnSuccessClickListener() {
                    @Override
                    public void OnSuccessClickListener() {
                        getCode();
                    }
                });
                swipeCaptchaViewDialog.show();

                break;
            case R.id.forget_password_see_iv:   // 是否可见

                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // After each input-type change, setSelection puts the cursor back at the trimmed
                // text length, and the eye icon is swapped to match IsSee.
                if (IsSee) {     // 以显示密码,现在点击后,就隐藏密码
                    IsSee = false;
                    mPswEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
                    mPswEt.setSelection(mPswEt.getText().toString().trim().length());

                    mSeePwdIv.setImageResource(R.mipmap.icon_eye_close);

                } else {        // 以隐藏密码,现显示密码
                    IsSee = true;
                    mSeePwdIv.setImageResource(R.mipmap.icon_eye_open);
                    mPswEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
                    mPswEt.setSelection(mPswEt.getText().toString().trim().length());
                }

                break;
            case R.id.forget_psw_bt:    // 提交

                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                getInputContent();

                if (TextUtils.isEmpty(mPhoneStr)) {
                    mPhoneEt.setShakeAnimation();
                    ToastUtil.showShort(this, "手机号不能为空！");
                    return;
                }
                if (!CheckFormatUtil.isPhoneNumberValid(mPhoneStr)) {
                    mPhoneEt.setShakeAnimation();
                    ToastUtil.showShort(this, "手机号格式不正确！");
                    return;
                }
                if (TextUtils.isEmpty(mUserCodeStr)) {
                    mCodeEt.setShakeAnimation();
                    ToastUtil.showShort(this, "验证码不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(mPswStr)) {
                    mPswEt.setShakeAnimation();
                    ToastUtil.showShort(this, "新密码不能为空！");
                    return;
                }
                // Length bounds apply after trimming and are 6 to 14 characters inclusive: "12345"
                // is too short, "123456" passes and a 15-character entry is too long.
                if (mPswStr.length() < 6) {
                    mPswEt.setShakeAnimation();
                    ToastUtil.showShort(this, "确认密码长度过短!");
                    return;
                }
                if (mPswStr.length() > 14) {
                    mPswEt.setShakeAnimation();
                    ToastUtil.showShort(this, "确认密码长度过长!");
                    return;
                }
                // Checked last: mServiceCodeStr is set only by a successful getCode response, so a
                // submit made before a code request succeeds stops here even with every field
                // filled.
                if (TextUtils.isEmpty(mServiceCodeStr)) {
                    mCodeEt.setShakeAnimation();
                    ToastUtil.showShort(mActivity, "请获得正确的验证码！");
                    return;
                }

                getFindPsw();

                break;
        }
    }

    /**
     * 找回密码
     */
    private void getFindPsw() {
        // The new password, phone, user-entered code and server serial are attached through the
        // GET builder's params for /user/resetPassword.
        Map<String, String> params = new HashMap<>();

        params.put("password", mPswStr);
        params.put("phone", mPhoneStr);
        params.put("verifyCode", mUserCodeStr);
        params.put("verifySerial", mServiceCodeStr);
        // Without a network it shows a toast and sends nothing; the toast call is wrapped so an
        // exception there is only printed.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        GetBuilder getBuilder = OkHttpUtils
                .get();
        // The Authorization header is added only when an access token exists; otherwise the
        // request goes out without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/user/resetPassword"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        LogUtils.i("找回密码" + e.toString());
                        ToastUtil.showShort(mActivity, "网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) { // 回调

                        LogUtils.i("找回密码" + response.toString());
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // "000" is the success code and closes the activity. Any other code shows
                        // a fixed failure toast rather than the server's message.
                        if ("000".equals(baseBean.getCode())) {

                            finish();
                        } else {
                            ToastUtil.showShort(mActivity, "找回密码失败，请检查验证码");
                        }

                    }
                });

    }

    /**
     * 获取验证码
     */
    private void getCode() {

        // verify is always "1". timeId is sent only after an earlier successful response has
        // stored one in JGApplication.
        Map<String, String> params = new HashMap<>();

        params.put("phone", mPhoneStr);
        params.put("verify", "1");

        if (StringUtils.isNotEmpty(JGApplication.timeId)) {
            params.put("timeId", JGApplication.timeId);
        }
        // A fresh check code is generated for every request.
        params.put("checkCode", TOTP.generateMyTOTP());

        // Returning here skips both the request and the countdown below it. Past this check, the
        // countdown starts before any response arrives.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // 调库实现倒计时
        countDown();

        PostFormBuilder postFormBuilder = OkHttpUtils
                .post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/user/sms/getVerify"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // Failures are only logged, and mServiceCodeStr keeps its previous value.
                        LogUtils.i("获得验证码" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) { // 回调

                        LogUtils.i(response);
                        VerificationCodeBean vcodeBean = JSON.parseObject(response, VerificationCodeBean.class);
                        // On "000", the serial that getFindPsw needs is saved. timeId goes into
                        // the static JGApplication field, so it outlives this activity instance.
                        if ("000".equals(vcodeBean.getCode())) {
                            mServiceCodeStr = vcodeBean.getData().getFfId();
                            JGApplication.timeId = vcodeBean.getData().getTimeId();

                        } else {

                            // Any other code shows the server's own message.
                            ToastUtil.showLong(mActivity, vcodeBean.getMessage());
                        }

                    }
                });

    }

    /**
     * 获取输入的内容
     */
    private void getInputContent() {
        // Every value is trimmed, so whitespace-only input counts as empty in the checks.
        mPhoneStr = mPhoneEt.getText().toString().trim();
        mUserCodeStr = mCodeEt.getText().toString().trim();
        mPswStr = mPswEt.getText().toString().trim();
    }

    @Override
    public void onClick(View view) {
        // Reached from the title bar's left icon registered in initView; it just closes the
        // screen.
        finish();
    }
}
