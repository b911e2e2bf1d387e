/*
 * Wraps a page of OfferBean entries: a code and a message on the outer class, and a DataBean
 * holding the content list and a last flag.
 */
package com.tellalin.offer.entity.offer;

import java.util.List;

/**
 * ================================================
 * Description：报价列表
 * ================================================
 */
public class OfferListBean {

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
         * Null until set; stored by reference.
         */
        private List<OfferBean> content;
        /**
         * Defaults to false and is read through getLast, whereas InformationListBean and
         * CouponsListBean use isLast for the same field.
         */
        private boolean last;

        public List<OfferBean> getContent() {
            return content;
        }

        public void setContent(List<OfferBean> content) {
            this.content = content;
        }

        public boolean getLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }
}
