/*
 * Push service callbacks, of which only the notification-opened one acts; the rest just log. When
 * a notification is opened, its extra JSON is parsed into a message whose send type picks a
 * destination and whose send value gives an id. An empty type opens the main screen or the notice
 * list, depending on whether an access token is stored. Type 2 posts a tab-switch event instead of
 * starting a screen. Other types start an activity only when a target class was set.
 */
package com.tellalin.offer.component;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.push.AliyunMessageIntentService;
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
 * 推送服务
 */

public class MyMessageIntentService extends AliyunMessageIntentService {



    private static final String TAG = "MyMessageIntentService";

    /**
     * Only logs the incoming notification.
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // TODO 处理推送通知
        LogUtils.i("收到一条推送通知 ： " + title + ", summary:" + summary);

    }


    /**
     * Only logs the message's title and content.
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        // TODO 处理推送消息
        LogUtils.i("收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // extraMap is the notification's extra data as a JSON string.
        PushMessage pushMessage = JSON.parseObject(extraMap , PushMessage.class);
        String type = pushMessage.getSendType();
        String Id= pushMessage.getSendValue();
        LogUtils.e(type + "---****-----" + Id);
        Intent intent = new Intent();
        // An empty type sends users with no stored access token to the main screen and everyone
        // else to the notice list.
        if (TextUtils.isEmpty(type)) {
            if (StringUtils.isEmpty(JGApplication.getAccess_token())) {
                intent = new Intent(context, MainActivity.class);
            } else {
                intent = new Intent(context, NoticeActivity.class);
            }
            // Starting an activity from a context that is not an Activity requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            switch (type) {
                case "1":
                    // With an empty id the target stays unset, so nothing is opened.
                    if (StringUtils.isNotEmpty(Id)) {
                        intent.setClass(context, CircleDetailsActivity.class);
                        intent.putExtra("circleId", Id);
                    }
                    break;
                case "2":
                    // No screen is started here; the event asks the main screen to show the offer
                    // tab.
                    EventBus.getDefault().post(new MinaSwitchFragmentBus(MinaSwitchFragmentBus.SWITCH_OFFER_FRAGMENT));
                    break;
                case "3":
                    intent.setClass(context, MyMoreMemberListActivity.class);
                    break;
                case "4":
                    // "2".equals(Id) also copes with a null id. For example, Id "2" opens the
                    // equipment list, while "5" or null opens the accessories list.
                    if ("2".equals(Id)) {
                        intent.setClass(context, MyEquipmentListActivity.class);
                    }else {
                        intent.setClass(context, MyAccessoriesListActivity.class);
                    }
                    break;
                // Type 6, like any unlisted type such as "7", sets no target, so the check below
                // starts nothing.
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
     * Only logs.
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        // TODO 处理推送通知
        LogUtils.i("onNotificationClickedWithNoAction ：  : " + title + " : " + summary + " : " +  extraMap);
    }


    /**
     * Only logs the removed message id.
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        LogUtils.i("onNotificationRemoved ： " + messageId );
    }


    /**
     * Only logs all arguments, including the open type and target.
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // TODO 处理推送通知
        LogUtils.i("onNotificationReceivedInApp ：  : " + title + " : " + summary + "  "
                + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }


}
