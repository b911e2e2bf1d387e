/*
 * Opens the system dialer with a number filled in; ACTION_DIAL needs no call permission, and the
 * user still presses call. The customer-service number comes from JGApplication's system config,
 * with a string resource used when it is empty.
 */
package com.tellalin.offer.utlis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.radish.framelibrary.utils.StringUtils;
import com.tellalin.offer.R;
import com.tellalin.offer.config.JGApplication;

/**
 * 拨打电话
 */
public class CallPhoneUtils {

    /**
     * 打开拨号界面并填入号码
     */
    public static void DIALPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 拨打客服电话：系统配置中的号码，没有时用默认号码
     */
    public static void DIALPhoneCustomerService(Activity activity) {
        String phone = JGApplication.getConfigSystem().getData().getCustomerServicePhone();
        if (StringUtils.isEmpty(phone)) {
            phone = activity.getString(R.string.custom_phone);
        }
        DIALPhone(activity, phone);
    }
}
