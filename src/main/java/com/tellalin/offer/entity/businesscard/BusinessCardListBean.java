/*
 * Response holder of a code and message around a DataBean holding a list of BusinessCardBean and a
 * boolean named last.
 */
package com.tellalin.offer.entity.businesscard;

import java.util.List;

/**
 * ================================================
 * Description：名片列表
 * ================================================
 */
public class BusinessCardListBean {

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

        private List<BusinessCardBean> content;
        /**
         * Primitive, so a value that was never set reads false.
         */
        private boolean last;

        public List<BusinessCardBean> getContent() {
            return content;
        }

        public void setContent(List<BusinessCardBean> content) {
            this.content = content;
        }

        /**
         * The boolean accessor is named getLast, not isLast as in CircleListBean and
         * CircleCommentListBean, so code written against those must use this name here.
         */
        public boolean getLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }
}
