/*
 * Wraps an int read status in a nested DataBean inside an envelope with a code and a message.
 */
package com.tellalin.offer.entity.notice;

/**
 * ================================================
 * Description：消息阅读状态
 * ================================================
 */
public class UserReadStatusBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Reaching the status takes two calls, getData().getReadStatus(), and the first call returns
     * null until setData is called.
     */
    public static class DataBean {

        /**
         * A primitive int that reads 0 when never set, so an absent value and an explicit 0 look
         * the same.
         */
        private int readStatus;

        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }
    }
}
