/*
 * Deletes the signed-in account after a confirmation dialog, then performs the same local sign-out
 * as the settings screen. onViewClicked shows the dialog, and its confirm button calls
 * cancellation, which posts to /user/cancellation. Only a "000" response code leads on to logout.
 * logout wipes stored preferences, the push binding and the in-memory tokens, notifies other
 * screens through LoginInBus(2), and replaces this screen with LoginActivity.
 */
package com.tellalin.offer.ui.activity.setup;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.R;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.bus.LoginInBus;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.config.PushFactory;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.ui.activity.user.LoginActivity;
import com.tellalin.offer.view.TitleBuilderView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 注销账号：确认后在后台注销，然后像设置页一样退出登录
 */
public class CancellationActivity extends MyBaseActivity implements View.OnClickListener {

    @Override
    protected int initLayout() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("注销账号")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.cancellation_commit_bt)
    public void onViewClicked(View view) {
        // Taps that NoDoubleClickUtils treats as repeats are dropped, so only one confirmation
        // dialog appears.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        dialog.setContentTxt("注销后该账号将无法再登录，确定注销？");
        dialog.setYesTxt("确定");
        dialog.setCureTxt("取消");
        // Cancel only closes the dialog; nothing is sent.
        dialog.setOnCureButtonClickListener(new GeneralDialog.OnCureButtonClickListener() {
            @Override
            public void OnCureButtonClickListener(GeneralDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.setOnSureButtonClickListener(new GeneralDialog.OnSureButtonClickListener() {
            @Override
            public void OnSureButtonClickListener(GeneralDialog dialog) {
                // The dialog is dismissed before the request starts, so it is not left open while
                // the cancellation runs.
                dialog.dismiss();
                cancellation();
            }
        });
        dialog.show();
    }

    /**
     * 注销账号
     */
    private void cancellation() {
        // Without a network the method stops after a toast and sends no request. The toast call is
        // wrapped so that an exception from it is only printed.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post();
        // The Authorization header is added only when a token exists; with an empty token the
        // request goes out without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/user/cancellation"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("注销账号" + e.toString());
                        ToastUtil.showShort(mActivity, "注销失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("注销账号" + response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        // The server message is shown for every parsed response, success or not. A
                        // code other than "000" leaves the user signed in on this screen.
                        ToastUtil.showShort(mActivity, bean.getMessage());
                        if ("000".equals(bean.getCode())) {
                            logout();
                        }
                    }
                });
    }

    /**
     * 退出登录，与设置页相同；LoginInBus(2) 在清除 token 之后发出，设置页收到后显示“登录”
     */
    private void logout() {
        SPUtils.clear(mActivity);
        PushFactory.unbindAccount();
        // Do-not-disturb is switched on after the push account is unbound. LoginActivity makes the
        // same call when personalized recommendation is off.
        PushFactory.setDoNotDisturb();
        JGApplication.setAccess_token("");
        JGApplication.setUserTypeBean(null);
        JGApplication.setRefresh_token("");
        EventBus.getDefault().post(new LoginInBus(2));
        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context
                .NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, so none from the deleted
        // account remain.
        manager.cancelAll();
        // LoginActivity is started before finish, so the user lands on the sign-in screen rather
        // than the screen below this one.
        startActivity(new Intent(mActivity, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        // 标题栏返回
        finish();
    }
}
