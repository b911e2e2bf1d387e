package com.tellalin.offer.config;

import com.alibaba.sdk.android.push.PushServiceFactory;

/**
 * 推送：binds the logged-in account to this device and switches do-not-disturb, which follows the
 * personalised-recommendation switch (off or logged out: no pushes).
 */
public class PushFactory {

    /**
     * 登录后绑定账号
     */
    public static void bindAccount(String userId) {
        PushServiceFactory.getCloudPushService().bindAccount(userId);
    }

    /**
     * 退出登录时解绑账号
     */
    public static void unbindAccount() {
        PushServiceFactory.getCloudPushService().unbindAccount();
    }

    /**
     * 全天免打扰
     */
    public static void setDoNotDisturb() {
        PushServiceFactory.getCloudPushService().setDoNotDisturb(0, 0, 23, 59);
    }

    /**
     * 关闭免打扰
     */
    public static void closeDoNotDisturbMode() {
        PushServiceFactory.getCloudPushService().closeDoNotDisturbMode();
    }
}
