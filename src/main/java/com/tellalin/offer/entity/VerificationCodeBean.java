/*
 * Holds a response made of a code, a message and a nested DataBean carrying two string
 * identifiers. Every field is a plain mutable slot with no validation, so any of them may be null
 * until it is set.
 */
package com.tellalin.offer.entity;

/**
 * ================================================
 * Description：短信验证码
 * ================================================
 */
public class VerificationCodeBean {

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
     * Static nested, so it can be created without an outer VerificationCodeBean instance; the
     * outer object holds it only through the data field.
     */
    public static class DataBean {

        private String ffId;
        private String timeId;

        public String getFfId() {
            return ffId;
        }

        public void setFfId(String ffId) {
            this.ffId = ffId;
        }

        public String getTimeId() {
            return timeId;
        }

        public void setTimeId(String timeId) {
            this.timeId = timeId;
        }
    }
}
