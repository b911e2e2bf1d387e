/*
 * Each branch of the start-up chain ends by opening one screen and finishing this one, so the
 * splash does not stay on the back stack. A failed config request still moves on to the ads, and a
 * failed or empty ad request falls back to MainActivity. With no network both requests are
 * skipped. The ad request is also skipped while a recorded ad dismissal is younger than the block
 * period taken from the config.
 */
package com.tellalin.offer.ui.activity.other;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseApplication;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NetUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.MainActivity;
import com.tellalin.offer.R;
import com.tellalin.offer.base.MyBaseActivity;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.ConfigSystem;
import com.tellalin.offer.entity.advertisement.AdvertisementBean;
import com.tellalin.offer.entity.advertisement.AdvertisementListBean;
import com.tellalin.offer.utlis.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 启动页：先加载系统配置（各页面从 JGApplication.getConfigSystem() 读取），再加载启动广告；
 * 有广告时打开 ActiveAdActivity（extra "content"），否则打开 MainActivity。
 */
public class SplashActivity extends MyBaseActivity {

    // 启动广告的广告位；关闭广告后的记录键与 ActiveAdActivity 写入的一致
    private static final String AD_POSITION = "0";
    private static final String KEY_POSITION = "ActivePosition";
    private static final String KEY_TIME = "ActiveTime";

    @Override
    protected int initLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        //判断是否有网络
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            // The toast is shown inside try, so a failure to show it cannot stop the move on to
            // MainActivity.
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            openMain();
            return;
        }
        getConfigSystem();
    }

    /**
     * 获取系统配置
     */
    private void getConfigSystem() {
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/config/system/get"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("系统配置" + e.toString());
                        // On error the config stays whatever JGApplication already held, and the
                        // ad step still runs.
                        getStartAdvertisement();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("系统配置" + response);
                        ConfigSystem configSystem = JSON.parseObject(response, ConfigSystem.class);
                        // Only a "000" reply with data replaces the stored config; otherwise the
                        // ad step runs with the earlier value.
                        if ("000".equals(configSystem.getCode()) && configSystem.getData() != null) {
                            JGApplication.setConfigSystem(configSystem);
                        }
                        getStartAdvertisement();
                    }
                });
    }

    /**
     * 获取启动广告；关闭广告后在配置的天数内（默认 3 天）不再显示
     */
    private void getStartAdvertisement() {
        // A stored dismissal starts the block-period check; without one the ads are requested
        // straight away.
        if (SharedPreferencesHelper.getBannerView(KEY_POSITION)) {
            long bannerViewTime = SharedPreferencesHelper.getBannerViewTime(KEY_TIME);
            // Elapsed milliseconds are turned into fractional days; for example, 216,000,000 ms
            // gives 2.5 days.
            float daysBetweenDateTime = (System.currentTimeMillis() - bannerViewTime) / 1000f / 60f / 60f / 24f;
            int adBlockDays = JGApplication.getConfigSystem().getData().getAdBlockDays();
            int days = 3;
            // A configured 0 falls back to 3 days; any other value replaces the default.
            if (adBlockDays != 0) {
                days = adBlockDays;
            }
            // The comparison is strictly greater: with 3 days, a dismissal 2.5 days old opens
            // MainActivity without an ad request, while one 3.5 days old clears the flag and asks
            // for ads again; exactly 3.0 days still blocks.
            if (daysBetweenDateTime > days) {
                SharedPreferencesHelper.saveBannerView(KEY_POSITION, false);
            } else {
                openMain();
                return;
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("position", AD_POSITION);
        params.put("size", "10");
        params.put("page", "0");
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/ad/getList"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed ad request opens the main screen rather than leaving the splash
                        // up.
                        LogUtils.i("启动广告" + e.toString());
                        openMain();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("启动广告" + response);
                        AdvertisementListBean advertisementListBean = JSON.parseObject(response, AdvertisementListBean.class);
                        List<AdvertisementBean> content = null;
                        // Content is read only from a "000" reply with data; anything else is
                        // treated as no ads.
                        if ("000".equals(advertisementListBean.getCode()) && advertisementListBean.getData() != null) {
                            content = advertisementListBean.getData().getContent();
                        }
                        if (content != null && content.size() > 0) {
                            Intent intent = new Intent(mActivity, ActiveAdActivity.class);
                            // The list is copied into an ArrayList so it can go into the Intent as
                            // a Serializable extra.
                            intent.putExtra("content", new ArrayList<>(content));
                            startActivity(intent);
                            // Finishing here means back from the ad screen does not return to the
                            // splash.
                            finish();
                        } else {
                            openMain();
                        }
                    }
                });
    }

    private void openMain() {
        startActivity(new Intent(mActivity, MainActivity.class));
        // Finished so that back from MainActivity does not return to the splash.
        finish();
    }
}
