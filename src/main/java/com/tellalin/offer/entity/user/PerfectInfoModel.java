/*
 * Maps the identity-list response: code, message, and data as a list of entries that each carry
 * only an identityName.
 */
package com.tellalin.offer.entity.user;

import java.util.List;

/**
 * ================================================
 * Description：身份列表
 * ================================================
 */
public class PerfectInfoModel {

    private String code;
    private String message;
    /**
     * Each element is a DataBean directly, not wrapped in a content page the way UserTypeBean
     * wraps its UserType entries.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One identity. identityName is its only field.
     */
    public static class DataBean {

        private String identityName;

        public String getIdentityName() {
            return identityName;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }
    }
}
