/*
 * Lets a signed-in user replace the password by entering the current one. onViewClicked reads both
 * fields and rejects bad input with a shake and a toast. Only valid input reaches changePassword,
 * which posts oldPassword and password to /user/updatePassword and closes the screen on a "000"
 * response.
 */
package com.tellalin.offer.ui.activity.setup;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.view.ClearWriteEditText;
import com.tellalin.offer.view.TitleBuilderView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 修改密码：已登录用户凭原密码设置新密码
 */
public class ChangePaswordActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.change_psw_old_et)
    ClearWriteEditText mOldPswEt;
    @BindView(R.id.change_psw_new_et)
    ClearWriteEditText mNewPswEt;

    @Override
    protected int initLayout() {
        return R.layout.activity_change_pasword;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("修改密码")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.change_psw_bt)
    public void onViewClicked(View view) {
        // A tap that NoDoubleClickUtils judges a repeat is ignored before any validation, so a
        // double tap sends one request.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Both values are trimmed, so surrounding spaces neither count toward the length nor reach
        // the server. A field holding only spaces counts as empty.
        String oldPsw = mOldPswEt.getText().toString().trim();
        String newPsw = mNewPswEt.getText().toString().trim();
        if (TextUtils.isEmpty(oldPsw)) {
            mOldPswEt.setShakeAnimation();
            ToastUtil.showShort(mActivity, "原密码不能为空！");
            return;
        }
        if (TextUtils.isEmpty(newPsw)) {
            mNewPswEt.setShakeAnimation();
            ToastUtil.showShort(mActivity, "新密码不能为空！");
            return;
        }
        // The new password must be 6 to 14 characters after trimming. For example, "abc12" (5
        // characters) fails here, "abc123" (6) and any 14-character value pass, and 15 characters
        // fail at the next check. The old password gets no length check.
        if (newPsw.length() < 6) {
            mNewPswEt.setShakeAnimation();
            ToastUtil.showShort(mActivity, "新密码长度过短!");
            return;
        }
        if (newPsw.length() > 14) {
            mNewPswEt.setShakeAnimation();
            ToastUtil.showShort(mActivity, "新密码长度过长!");
            return;
        }
        changePassword(oldPsw, newPsw);
    }

    /**
     * 修改密码
     */
    private void changePassword(String oldPsw, String newPsw) {
        Map<String, String> params = new HashMap<>();
        params.put("oldPassword", oldPsw);
        params.put("password", newPsw);
        // Offline, the user gets a toast and no request is sent. The fields keep their contents,
        // so the user can retry.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post();
        // The bearer header is attached only when a token is present; otherwise the request goes
        // out without authorization.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/user/updatePassword"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("修改密码" + e.toString());
                        // A transport failure shows a generic retry message and keeps the screen
                        // open.
                        ToastUtil.showShort(mActivity, "修改密码失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("修改密码" + response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        // The server's message is shown whatever the code. Only "000" closes the
                        // screen; any other code leaves the inputs in place for another try.
                        ToastUtil.showShort(mActivity, bean.getMessage());
                        if ("000".equals(bean.getCode())) {
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // 标题栏返回
        finish();
    }
}
