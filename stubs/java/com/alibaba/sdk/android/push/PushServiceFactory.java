// Stand-in for PushServiceFactory (Aliyun push): push is an outside service that
// is not here; init registers this device with the one CloudPushService, which keeps its state and logs.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.util.Log;

public class PushServiceFactory {

    private static final CloudPushService SERVICE = new CloudPushService();

    public static void init(Context context) {
        SERVICE.registered = true;
        Log.i(CloudPushService.TAG, "push initialised for " + context.getPackageName());
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
