/*
 * Wraps notice entries as a code, a message and a DataBean whose only field is the content list.
 */
package com.tellalin.offer.entity.notice;

import java.util.List;

/**
 * ================================================
 * Description：系统消息列表
 * ================================================
 */
public class NoticeListBean {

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
     * Unlike the coupon, information and offer page holders, this DataBean has no last flag, so it
     * carries no paging marker.
     */
    public static class DataBean {

        /**
         * Null until set, so code that iterates it needs a null check if the field was never
         * filled.
         */
        private List<NoticeBean> content;

        public List<NoticeBean> getContent() {
            return content;
        }

        public void setContent(List<NoticeBean> content) {
            this.content = content;
        }
    }
}
