// Stand-in for com.alibaba.sdk.android.push.MessageReceiver (Aliyun push): hands what arrives (an Intent as described
// in PushIntents) to the app's overrides.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra(PushIntents.EXTRA_TITLE);
        String summary = intent.getStringExtra(PushIntents.EXTRA_SUMMARY);
        String extraMap = intent.getStringExtra(PushIntents.EXTRA_MAP);
        switch (String.valueOf(intent.getAction())) {
            case PushIntents.ACTION_NOTIFICATION:
                onNotification(context, title, summary, PushIntents.toMap(extraMap));
                break;
            case PushIntents.ACTION_NOTIFICATION_IN_APP:
                onNotificationReceivedInApp(context, title, summary, PushIntents.toMap(extraMap),
                        intent.getIntExtra(PushIntents.EXTRA_OPEN_TYPE, 0), intent.getStringExtra(PushIntents.EXTRA_OPEN_ACTIVITY),
                        intent.getStringExtra(PushIntents.EXTRA_OPEN_URL));
                break;
            case PushIntents.ACTION_NOTIFICATION_OPENED:
                onNotificationOpened(context, title, summary, extraMap);
                break;
            case PushIntents.ACTION_NOTIFICATION_NO_ACTION:
                onNotificationClickedWithNoAction(context, title, summary, extraMap);
                break;
            case PushIntents.ACTION_NOTIFICATION_REMOVED:
                onNotificationRemoved(context, intent.getStringExtra(PushIntents.EXTRA_MESSAGE_ID));
                break;
            case PushIntents.ACTION_MESSAGE:
                onMessage(context, new CPushMessage(title, intent.getStringExtra(PushIntents.EXTRA_CONTENT)));
                break;
        }
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onMessage(Context context, CPushMessage message);
}
