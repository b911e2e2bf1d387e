/*
 * Push broadcast receiver whose callbacks log what arrives. When a notification is opened, it
 * routes the user the same way as MyMessageIntentService. The notification's extra JSON gives a
 * send type and a send value. An empty type leads to the main screen or the notice list, depending
 * on the stored access token. Type 2 posts a tab-switch event. Types 1, 3 and 4 start a screen
 * only when a target class was chosen.
 */
package com.tellalin.offer.component;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.tellalin.offer.MainActivity;
import com.tellalin.offer.bus.MinaSwitchFragmentBus;
import com.tellalin.offer.config.JGApplication;
import com.tellalin.offer.entity.notice.PushMessage;
import com.tellalin.offer.ui.activity.circle.CircleDetailsActivity;
import com.tellalin.offer.ui.activity.member.MyMoreMemberListActivity;
import com.tellalin.offer.ui.activity.mine.MyAccessoriesListActivity;
import com.tellalin.offer.ui.activity.mine.MyEquipmentListActivity;
import com.tellalin.offer.ui.activity.mine.NoticeActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 继承MessageReceiver,重写相关方法
 */

public class MyMessageReceiver extends MessageReceiver {


    /**
     * Log tag used for the per-key extra output below.
     */
    public static final String REC_TAG = "receiver";

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // Each extra key/value pair is logged on its own line; a null map is noted instead.
        if (extraMap != null) {
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                Log.i(REC_TAG, "@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue());
            }
        } else {
            // TODO  处理自定义消息
            LogUtils.i("@收到通知 && 自定义消息为空");
        }

        LogUtils.i("收到一条推送通知 ： " + title + ", summary:" + summary);

    }

    /**
     * Only logs all arguments.
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {

        LogUtils.i("onNotificationReceivedInApp ：  : " + title + " : " + summary + "  "
                + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }


    /**
     * Only logs the message's title and content.
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {

        LogUtils.i("收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }


    /**
     * The raw extra string is logged before parsing, so it appears even if parsing yields
     * unexpected fields.
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {

        LogUtils.i("onNotificationOpened ：  : " + title + " : " + summary + " : " +  extraMap);
        // sendType selects the destination and sendValue supplies the id it needs.
        PushMessage pushMessage = JSON.parseObject(extraMap , PushMessage.class);
        String type = pushMessage.getSendType();
        String Id= pushMessage.getSendValue();
        LogUtils.e(type + "---****-----" + Id);
        Intent intent = new Intent();
        // Empty type: with no access token the main screen opens, otherwise the notice list.
        if (TextUtils.isEmpty(type)) {
            if (StringUtils.isEmpty(JGApplication.getAccess_token())) {
                intent = new Intent(context, MainActivity.class);
            } else {
                intent = new Intent(context, NoticeActivity.class);
            }
            // The receiver's context is not an Activity, so a new task is required to start one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            switch (type) {
                case "1":
                    // A circle detail screen is targeted only with a non-empty id, which is passed
                    // as the "circleId" extra.
                    if (StringUtils.isNotEmpty(Id)) {
                        intent.setClass(context, CircleDetailsActivity.class);
                        intent.putExtra("circleId", Id);
                    }
                    break;
                case "2":
                    // The offer tab is selected by event; the start check below excludes type 2,
                    // so no activity opens.
                    EventBus.getDefault().post(new MinaSwitchFragmentBus(MinaSwitchFragmentBus.SWITCH_OFFER_FRAGMENT));
                    break;
                case "3":
                    intent.setClass(context, MyMoreMemberListActivity.class);
                    break;
                case "4":
                    // Id "2" chooses the equipment list; any other id, null included, chooses the
                    // accessories list.
                    if ("2".equals(Id)) {
                        intent.setClass(context, MyEquipmentListActivity.class);
                    }else {
                        intent.setClass(context, MyAccessoriesListActivity.class);
                    }
                    break;
                // Type 6 and unlisted types leave the component null, so nothing is started.
                case "6":
                    break;
            }
            // only open when a target screen was chosen
            if (!type.equals("0") && !type.equals("2") && intent.getComponent() != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        }
    }

    /**
     * Only logs the removed message id.
     */
    @Override
    public void onNotificationRemoved(Context context, String messageId) {

        LogUtils.i("onNotificationRemoved ： " + messageId);
    }


    /**
     * Only logs the title, summary and extra string.
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String s2) {

        LogUtils.i("onNotificationClickedWithNoAction ：  : " + s + " : " + s1 + " : " +  s2);
    }


}
