/*
 * Asks the version endpoint without a token and compares data.versionCode with
 * BuildConfig.VERSION_CODE. When the server's number is higher, a dialog shows versionName and
 * content, and its confirm button hands downloadUrl to the system as a view intent instead of
 * downloading in the app. mode only decides whether an up-to-date result is reported; in both
 * modes, errors are only logged and non-"000" replies are dropped.
 */
package com.tellalin.offer.utlis;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.radish.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.offer.BuildConfig;
import com.tellalin.offer.config.InterfaceUrl;

import okhttp3.Call;

/**
 * 检查更新：asks the backend for the newest version and, when it is newer than this app, offers to
 * download it.
 */
public class UpdateManagerUtils {

    /**
     * Used both to show the dialog and to start the view intent, so it is expected to be an
     * Activity; from other contexts startActivity would need FLAG_ACTIVITY_NEW_TASK.
     */
    private Context mContext;
    // 0 启动时自动检查（已是最新时不提示），1 手动检查
    private int mode;

    public UpdateManagerUtils(Context context, int mode) {
        this.mContext = context;
        this.mode = mode;
    }

    public void Update() {
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/config/version/get"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("检查更新" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("检查更新" + response);
                        JSONObject json = JSON.parseObject(response);
                        if (!"000".equals(json.getString("code"))) {
                            return;
                        }
                        JSONObject data = json.getJSONObject("data");
                        // getIntValue gives 0 for a missing versionCode, so such a reply never
                        // counts as newer; e.g. server 12 against app 11 opens the dialog, while
                        // 11 against 11 does not.
                        if (data.getIntValue("versionCode") > BuildConfig.VERSION_CODE) {
                            showUpdateDialog(data);
                        } else if (mode == 1) {
                            ToastUtil.showShort(mContext, "已是最新版本");
                        }
                    }
                });
    }

    private void showUpdateDialog(JSONObject data) {
        GeneralDialog dialog = new GeneralDialog(mContext, android.R.style.Theme_InputMethod);
        dialog.setTitleTxt("发现新版本" + data.getString("versionName"));
        dialog.setContentTxt(data.getString("content"));
        dialog.setYesTxt("立即更新");
        dialog.setCureTxt("以后再说");
        // 强制更新时不能取消
        if (data.getBooleanValue("force")) {
            // A forced update hides the cancel button, and setCancelable(false) stops back presses
            // and outside taps from closing the dialog, so only the update button remains.
            dialog.setCure(View.GONE);
            dialog.setCancelable(false);
        }
        dialog.setOnCureButtonClickListener(Dialog::dismiss);
        dialog.setOnSureButtonClickListener(d -> {
            // The dialog closes before the intent starts.
            d.dismiss();
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getString("downloadUrl"))));
        });
        dialog.show();
    }
}
