/*
 * Maps the user-identity list response: code and message around a data object whose content list
 * holds UserType entries.
 */
package com.tellalin.offer.entity.user;

import java.util.List;

/**
 * ================================================
 * Description：用户身份列表
 * ================================================
 */
public class UserTypeBean {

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
     * Page wrapper with only content. Unlike SupplyDemandListBean.DataBean it has no last flag, so
     * nothing here tells whether more entries exist.
     */
    public static class DataBean {

        private List<UserType> content;

        public List<UserType> getContent() {
            return content;
        }

        public void setContent(List<UserType> content) {
            this.content = content;
        }
    }
}
