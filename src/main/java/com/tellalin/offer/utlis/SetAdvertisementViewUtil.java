/*
 * Shows a carousel of ads fetched for one ad position, and lets the user hide that position for
 * some days when the remote config allows closing. The constructor wires the close button and its
 * confirm dialog; loadSupplyDemandAdvertisement sets the preference keys for the position, checks
 * whether an earlier close is still in force, and otherwise requests the list. The response fills
 * content, setHeaderView turns it into banner images, and item taps index back into content to
 * open the ad.
 */
package com.tellalin.offer.utlis;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.banner.BannerView;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.radish.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.adapter.businesscard.ManufacturerBannerAdapter;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.BaseBean;
import com.tellalin.offer.entity.advertisement.AdvertisementBean;
import com.tellalin.offer.entity.advertisement.AdvertisementListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 加载并显示轮播广告，支持用户关闭广告一段时间
 */
public class SetAdvertisementViewUtil {
    /**
     * Keys derived from the position, e.g. "homePosition" and "homeTime" for "home"; they are
     * assigned only in loadSupplyDemandAdvertisement when closing is allowed, and the close dialog
     * reads them.
     */
    String keyPosition;
    String keyTime;
    private final BannerView bannerView;
    /**
     * Ads from the last successful load; banner positions index into this list.
     */
    private List<AdvertisementBean> content;
    private final Activity mActivity;

    public SetAdvertisementViewUtil(Activity activity, BannerView bannerView, int paddingLeft, int paddingRight) {
        mActivity = activity;
        this.bannerView = bannerView;

        // An exception from the config getters is caught and printed, leaving the close listener
        // unset.
        try {
            //是否显示关闭按钮
            if (JGApplication.getConfigSystem().getData().getAdBlockSwitch()) {
                this.bannerView.seClosetVisibility(View.VISIBLE);
            } else {
                this.bannerView.seClosetVisibility(View.GONE);
            }

            bannerView.setOnCloseClickListener(view -> {
                final GeneralDialog centerDialog = new GeneralDialog(activity, android.R.style.Theme_InputMethod);
                centerDialog.setContentTxt("是否关闭广告。");
                centerDialog.setYesTxt("确定");
                centerDialog.setCureTxt("取消");
                centerDialog.setOnSureButtonClickListener(dialogInterface -> {
                    dialogInterface.dismiss();
                    //记录关闭状态和关闭的时间
                    SharedPreferencesHelper.saveBannerView(keyPosition, true);
                    SharedPreferencesHelper.saveBannerViewTime(keyTime, System.currentTimeMillis());

                    bannerView.setVisibility(View.GONE);
                });
                // Cancel only dismisses the dialog, leaving the banner and stored state untouched.
                centerDialog.setOnCureButtonClickListener(Dialog::dismiss);
                centerDialog.show();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取屏幕宽度
    public static int getScreenWidth(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 按广告位加载广告列表
     */
    public void loadSupplyDemandAdvertisement(String position, String size) {
        try {
            //是否允许关闭广告
            if (JGApplication.getConfigSystem().getData().getAdBlockSwitch()) {
                keyPosition = position + "Position";
                keyTime = position + "Time";
                // A set flag means the user closed this position before; otherwise the banner is
                // shown and the list requested.
                if (SharedPreferencesHelper.getBannerView(keyPosition)) {
                    //之前关闭过广告，查看关闭的时间，超过x天就恢复
                    long bannerView_time = SharedPreferencesHelper.getBannerViewTime(keyTime);
                    //用现在的时间减去之前记录的，再除以 毫秒×秒×分×时
                    float recoveryDay = (System.currentTimeMillis() - bannerView_time) / 1000f / 60f / 60f / 24f;

                    int adBlockDays = JGApplication.getConfigSystem().getData().getAdBlockDays();
                    // A configured 0 falls back to 3 days, so 4.0 > 3 clears the flag and ads load
                    // again, while a close 2.5 days ago keeps the banner hidden and skips the
                    // request.
                    if (adBlockDays == 0) {
                        adBlockDays = 3;
                    }
                    //超过屏蔽天数则恢复广告
                    if (recoveryDay > adBlockDays) {
                        SharedPreferencesHelper.saveBannerView(keyPosition, false);
                    } else {
                        bannerView.setVisibility(View.GONE);
                        return;
                    }
                } else {
                    bannerView.setVisibility(View.VISIBLE);
                }
            }

            HashMap<String, String> paramsHashMap = new HashMap<>();
            paramsHashMap.put("position", position);
            paramsHashMap.put("size", size);
            paramsHashMap.put("page", "0");
            paramsHashMap.put("type", "2");
            LogUtils.i(paramsHashMap.toString());

            OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/ad/getList"))
                    .params(paramsHashMap)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.i("广告列表" + e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.i("广告列表" + response);
                            BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                            // Only code "000" updates content and the banner; other codes and
                            // request errors leave the banner's visibility as it was.
                            if ("000".equals(baseBean.getCode())) {
                                AdvertisementListBean categoryListBean = JSON.parseObject(response, AdvertisementListBean.class);
                                content = categoryListBean.getData().getContent();
                                setHeaderView();
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //根据广告列表显示或隐藏轮播图
    private void setHeaderView() {
        ArrayList<String> bannerList = new ArrayList<>();

        // Pictures are added in list order, keeping banner positions aligned with indexes into
        // content.
        int size = content.size();
        for (int i = 0; i < size; i++) {
            bannerList.add(content.get(i).getPic());
        }
        // An empty list hides the banner instead of showing an empty carousel.
        if (bannerList.size() > 0) {
            setBannerAdapter(bannerView, bannerList);
            bannerView.setVisibility(View.VISIBLE);
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }


    //设置轮播图广告
    private void setBannerAdapter(BannerView bannerView, ArrayList<String> datas) {
        try {
            ManufacturerBannerAdapter adapter = new ManufacturerBannerAdapter(mActivity, datas.toArray());
            bannerView.setScrollDuration(3000, 1000);
            bannerView.setAdapter(adapter);
            bannerView.setOnItemClickListener((view, position) -> setOnItemClickListener(position));
            bannerView.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setOnItemClickListener(int position) {
        // Rapid repeat taps are ignored before the ad is opened.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        AdvertisementBean advertisementBean = content.get(position);
        AdClickUitls.AdvertisementBean(mActivity, advertisementBean);
    }
}
