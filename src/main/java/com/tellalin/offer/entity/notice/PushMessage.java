/*
 * Holds the custom fields of a push message, a type, a value and two Aliyun push ids, each exposed
 * through a getter and setter with no checks.
 */
package com.tellalin.offer.entity.notice;

/**
 * ================================================
 * Description：推送的自定义消息
 * ================================================
 */
public class PushMessage {

    private String sendType;//类型
    private String sendValue;//类别编号
    private String _ALIYUN_NOTIFICATION_MSG_ID_;//阿里云推送回执id

    /**
     * The accessor names keep the leading and trailing underscores so the JavaBeans property name
     * matches the field name; renaming them changes that property.
     */
    public String get_ALIYUN_NOTIFICATION_MSG_ID_() {
        return _ALIYUN_NOTIFICATION_MSG_ID_;
    }

    public void set_ALIYUN_NOTIFICATION_MSG_ID_(String notificationMsgId) {
        _ALIYUN_NOTIFICATION_MSG_ID_ = notificationMsgId;
    }

    public String get_ALIYUN_NOTIFICATION_ID_() {
        return _ALIYUN_NOTIFICATION_ID_;
    }

    public void set_ALIYUN_NOTIFICATION_ID_(String notificationId) {
        _ALIYUN_NOTIFICATION_ID_ = notificationId;
    }

    /**
     * Declared after the accessors that use it; field position does not matter in Java.
     */
    private String _ALIYUN_NOTIFICATION_ID_;//阿里云推送收到的id


    public String getSendValue() {
        return sendValue;
    }

    public void setSendValue(String sendValue) {
        this.sendValue = sendValue;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }
}
