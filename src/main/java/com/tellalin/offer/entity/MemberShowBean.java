/*
 * Wraps a reply whose data carries one flag, supdemMember. JGApplication keeps the latest
 * instance, which is null until it is set.
 */
package com.tellalin.offer.entity;

/**
 * ================================================
 * Description：供求会员显示配置
 * ================================================
 */
public class MemberShowBean {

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

    public static class DataBean {

        /**
         * Reads false when never set; when getData() returns null, the flag cannot be read at all.
         */
        private boolean supdemMember;

        public boolean isSupdemMember() {
            return supdemMember;
        }

        public void setSupdemMember(boolean supdemMember) {
            this.supdemMember = supdemMember;
        }
    }
}
