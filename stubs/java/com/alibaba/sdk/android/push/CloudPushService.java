// Stand-in for com.alibaba.sdk.android.push.CloudPushService (Aliyun push): push is an outside service that is not
// here, so the account binding and do-not-disturb window are only kept and logged.
package com.alibaba.sdk.android.push;

import android.util.Log;

public class CloudPushService {
    static final String TAG = "CloudPushService";

    boolean registered;
    private String account;
    private String doNotDisturb;

    public void bindAccount(String account) {
        this.account = account;
        Log.i(TAG, "bindAccount " + account + (registered ? "" : " (push not initialised)"));
    }

    public void unbindAccount() {
        Log.i(TAG, "unbindAccount " + account);
        account = null;
    }

    public String getAccount() {
        return account;
    }

    public void setDoNotDisturb(int startHour, int startMinute, int endHour, int endMinute) {
        doNotDisturb = String.format("%02d:%02d-%02d:%02d", startHour, startMinute, endHour, endMinute);
        Log.i(TAG, "setDoNotDisturb " + doNotDisturb);
    }

    public void closeDoNotDisturbMode() {
        doNotDisturb = null;
        Log.i(TAG, "closeDoNotDisturbMode");
    }

    /** The do-not-disturb window "HH:mm-HH:mm", or null when off. */
    public String getDoNotDisturb() {
        return doNotDisturb;
    }
}
