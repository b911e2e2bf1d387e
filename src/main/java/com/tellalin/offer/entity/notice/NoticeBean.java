/*
 * Describes one notice entry with four String fields (content, creation time, send type and send
 * value), and each is stored and returned unchanged.
 */
package com.tellalin.offer.entity.notice;

/**
 * ================================================
 * Description：系统消息
 * ================================================
 */
public class NoticeBean {

    private String content;
    /**
     * Held as a String, unlike the long createTime in InformationBean and OfferBean, so no numeric
     * conversion happens here.
     */
    private String createTime;
    private String sendType;
    private String sendValue;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getSendValue() {
        return sendValue;
    }

    public void setSendValue(String sendValue) {
        this.sendValue = sendValue;
    }
}
