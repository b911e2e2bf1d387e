/*
 * Settings screen that shows the app version, a login or logout label chosen by whether an access
 * token is present, and a personalized-recommendation switch. The switch's visual state changes
 * only after the server accepts a change. onViewClicked branches on twelve row ids to open web
 * pages, other setup screens, the system app settings, the update check or the logout dialog.
 * Logout clears stored preferences, tokens and notifications, and posts LoginInBus(2). Event,
 * subscribed to LoginInBus on the main thread, refreshes the label when login type 1 or 2 arrives.
 */
package com.tellalin.offer.ui.activity.setup;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.utils.PackageUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.utils.UiManager;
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
import com.tellalin.offer.ui.activity.other.MyWebActivity;
import com.tellalin.offer.ui.activity.user.LoginActivity;
import com.tellalin.offer.utlis.CheckLoginDialog;
import com.tellalin.offer.utlis.UpdateManagerUtils;
import com.tellalin.offer.view.TitleBuilderView;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */
public class SetUpActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.my_update_hint_tv)
    TextView mVersionTv;
    @BindView(R.id.my_custom_set_loginout_tv)
    TextView mLoginOutTv;
    @BindView(R.id.id_switch_personalized_recommendation)
    Switch mSwitchPersonalizedRecommendation;

    /**
     * Last confirmed switch value, loaded from preferences in initView and replaced only by a
     * successful server response. The switch is reset to this value on every tap.
     */
    private boolean myPersonalizedRecommendationStatus;

    @Override
    protected int initLayout() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initTitle() {
        // The left image uses this activity as its listener, so onClick closes the screen.
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("设置")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initView() {
        // The default is false, so on first launch the switch starts unchecked.
        myPersonalizedRecommendationStatus = SPUtils.get(mActivity, "personalizedRecommendationStatus", false);
        mSwitchPersonalizedRecommendation.setChecked(myPersonalizedRecommendationStatus);
    }

    @Override
    protected void initData() {
        setLoginOutTv();
        // The version label comes from the installed package's version name.
        mVersionTv.setText(PackageUtils.getVersionName(mActivity));
    }

    private void setLoginOutTv() {
        // Any non-empty access token counts as logged in; null or "" shows the login label
        // instead.
        if (!TextUtils.isEmpty(JGApplication.getAccess_token())) {
            mLoginOutTv.setText("退出登录");
        } else {
            mLoginOutTv.setText("登录");
        }
    }

    @Override
    protected void initListener() {
        // The tap has already flipped the Switch, so it is set back to the confirmed value at
        // once. The request is sent with the inverted value only if againJudgeLogin returns true.
        // Example: stored false, user taps, the switch snaps back to off, and a request with
        // status "1" goes out.
        mSwitchPersonalizedRecommendation.setOnClickListener(view -> {
            mSwitchPersonalizedRecommendation.setChecked(myPersonalizedRecommendationStatus);
            boolean loggedIn = CheckLoginDialog.againJudgeLogin(mActivity);
            if (loggedIn) {
                personalizedRecommendationStatus(!myPersonalizedRecommendationStatus);
            }
        });
    }

    /**
     * Posts the requested state as form field status, "1" for on and "0" for off. On a response
     * with code "000" it commits the state to the field, preferences and the switch, then calls
     * the push setting matching the new state. Any other code or a network error leaves everything
     * unchanged.
     */
    private void personalizedRecommendationStatus(boolean personalizedRecommendationStatus) {
        HashMap<String, String> map = new HashMap<>();
        if (personalizedRecommendationStatus) {
            map.put("status", "1");
        } else {
            map.put("status", "0");
        }
        // Without a network, the method shows a toast and returns before building the request, so
        // the switch stays at its old value.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post();
        // The Authorization header is added only when a token exists; otherwise the form is sent
        // without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/user/personalizedRecommendationStatus"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    // Failure only logs and shows a toast. The switch already shows the old value,
                    // so no rollback is needed.
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i("注册" + e.toString());
                        ToastUtil.showShort(mActivity, "网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LogUtils.i(s);
                        BaseBean bean = JSON.parseObject(s, BaseBean.class);
                        // "000" is the only code treated as success. The server message is shown
                        // only in that case.
                        if ("000".equals(bean.getCode())) {
                            myPersonalizedRecommendationStatus = personalizedRecommendationStatus;
                            SPUtils.put(mActivity, "personalizedRecommendationStatus", myPersonalizedRecommendationStatus);
                            mSwitchPersonalizedRecommendation.setChecked(myPersonalizedRecommendationStatus);
                            ToastUtil.showShort(mActivity, bean.getMessage());
                            // Enabling recommendations calls closeDoNotDisturbMode and disabling
                            // calls setDoNotDisturb.
                            if (personalizedRecommendationStatus) {
                                PushFactory.closeDoNotDisturbMode();
                            } else {
                                PushFactory.setDoNotDisturb();
                            }
                        }
                    }
                });
    }

    /**
     * One handler for every settings row plus the login or logout label; the view id selects the
     * action. The four document rows open MyWebActivity with a title under "name" and a page
     * address under "url".
     */
    @OnClick({R.id.fragment_my_membership_service_agreement_rl, R.id.fragment_my_change_psw_rl, R.id
            .id_ll_clear_cache, R.id.fragment_my_feedback_rl, R.id.fragment_my_aboutus_rl, R.id
            .fragment_my_user_terms_rl, R.id.fragment_my_qualification_publicity_rl, R.id.fragment_me_update_rl, R.id
            .fragment_my_authority_rl, R.id.fragment_cancellation_terms_rl, R.id.fragment_my_privacy_policy_rl, R.id
            .my_custom_set_loginout_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_my_membership_service_agreement_rl:
                //会员服务协议
                startActivity(new Intent(mActivity, MyWebActivity.class).putExtra("name", "会员服务协议").putExtra("url", InterfaceUrl.getPageUrl("https://api.app.example/app_api//membershipServiceAgreement.html")));
                break;
            case R.id.fragment_my_change_psw_rl:
                //修改密码
                boolean loggedIn = CheckLoginDialog.againJudgeLogin(mActivity);
                if (loggedIn) {
                    startActivity(new Intent(mActivity, ChangePaswordActivity.class));
                }
                break;
            case R.id.fragment_my_aboutus_rl:
                //关于我们
                startActivity(new Intent(mActivity, AboutUsActivity.class));
                break;
            case R.id.fragment_my_user_terms_rl:
                //用户服务协议
                startActivity(new Intent(mActivity, MyWebActivity.class).putExtra("name", "用户服务协议").putExtra("url", InterfaceUrl.getPageUrl("https://api.app.example/app_api//userConsentTerms.html")));
                break;
            case R.id.fragment_my_privacy_policy_rl:
                //隐私政策
                startActivity(new Intent(mActivity, MyWebActivity.class).putExtra("name", "隐私协议").putExtra("url", InterfaceUrl.getPageUrl("https://api.app.example/app_api//privacyPolicy.html")));
                break;
            case R.id.fragment_my_qualification_publicity_rl:
                //资质公示
                startActivity(new Intent(mActivity, MyWebActivity.class).putExtra("name", "资质公示").putExtra("url", InterfaceUrl.getPageUrl("https://api.app.example/app_api//qualificationPublicity.html")));
                break;
            case R.id.fragment_me_update_rl:
                //版本更新
                checkUpdate();
                break;
            case R.id.fragment_my_feedback_rl:
                //意见反馈
                startActivity(new Intent(mActivity, FeedBackActivity.class));
                break;
            case R.id.fragment_my_authority_rl:
                //权限管理
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                UiManager.startActivity(mActivity, AuthorityActivity.class);
                break;
            case R.id.id_ll_clear_cache:
                //清除缓存
                Intent intent = new Intent("/");
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                break;
            case R.id.fragment_cancellation_terms_rl:
                //注销用户
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    UiManager.startActivity(mActivity, CancellationActivity.class);
                }
                break;
            case R.id.my_custom_set_loginout_tv:
                //退出登录
                if (!StringUtils.isEmpty(JGApplication.getAccess_token())) {
                    GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                    dialog.setContentTxt("确定退出登录？");
                    dialog.setYesTxt("确定");
                    dialog.setCureTxt("取消");
                    dialog.setOnCureButtonClickListener(new GeneralDialog.OnCureButtonClickListener() {
                        @Override
                        public void OnCureButtonClickListener(GeneralDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnSureButtonClickListener(new GeneralDialog.OnSureButtonClickListener() {
                        @Override
                        public void OnSureButtonClickListener(GeneralDialog dialog) {
                            // The event goes out first, then preferences are cleared, the push
                            // account is unbound, do-not-disturb is set, tokens and the user type
                            // are reset, and notifications are cancelled. Finally the login screen
                            // opens.
                            EventBus.getDefault().post(new LoginInBus(2));
                            SPUtils.clear(mActivity);
                            PushFactory.unbindAccount();
                            PushFactory.setDoNotDisturb();
                            JGApplication.setAccess_token("");
                            JGApplication.setUserTypeBean(null);
                            JGApplication.setRefresh_token("");
                            cancelNotification();
                            // The label is set directly because the LoginInBus(2) posted above can
                            // reach Event while the token is still present, when setLoginOutTv
                            // would still choose the logout text.
                            mLoginOutTv.setText("登录");
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.setClass(mActivity, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    dialog.show();
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 取消所有通知
     */
    public void cancelNotification() {
        // The NotificationManager from the application context cancels every notification this app
        // has posted.
        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context
                .NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    /**
     * 检测更新app
     */
    private void checkUpdate() {
        // The second argument 1 is passed to UpdateManagerUtils as given; Update then performs the
        // check.
        UpdateManagerUtils manager = new UpdateManagerUtils(this, 1);
        //检测是否需要更新
        manager.Update();
    }

    /**
     * Only the title bar's left image is given this listener, so the click means back.
     */
    @Override
    public void onClick(View v) {
        this.finish();
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Runs on the main thread. Login types 1 and 2 both re-read the token and update the label;
     * other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginInBus mode) {
        switch (mode.getLogin()) {
            case 1:
                setLoginOutTv();
                break;
            case 2:
                //退出登录
                setLoginOutTv();
                break;
            default:
                break;
        }
    }
}
