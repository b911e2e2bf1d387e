/*
 * Sends the three static WXCallBack fields as a form POST to /share/add, adding the bearer header
 * only when a token exists. Both outcomes are only logged, so the user sees nothing and the caller
 * gets no result. CircleActionUtils.share and VideoInformationActivity.share set detailsId and
 * moduleType before they open ShareActivity.
 */
package com.tellalin.offer.utlis.share;

import android.app.Activity;

import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.config.InterfaceUrl;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.wxapi.WXCallBack;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 保存分享结果：reports a share of the item in WXCallBack (detailsId, moduleType, shareTarget). The
 * backend then lets the user who shared it see that item (分享查看).
 */
public class SaveShareResultUtil {

    public static void share(Activity activity) {
        Map<String, String> params = new HashMap<>();
        // The fields are read when this runs, so a share started in between replaces the values
        // reported here.
        params.put("detailsId", WXCallBack.detailsId);
        params.put("moduleType", WXCallBack.moduleType);
        params.put("shareTarget", WXCallBack.shareTarget);
        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/share/add"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("保存分享结果" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("保存分享结果" + response);
                    }
                });
    }
}
