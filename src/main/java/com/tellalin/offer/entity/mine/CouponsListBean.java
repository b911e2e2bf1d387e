/*
 * Wraps a page of coupons: the outer class carries a code, a message and a DataBean, and the
 * DataBean carries the coupon list plus a last flag.
 */
package com.tellalin.offer.entity.mine;

import java.util.ArrayList;

/**
 * ================================================
 * Description：优惠券列表
 * ================================================
 */
public class CouponsListBean {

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
     * Nested page holder; unlike CouponsBean, neither it nor the outer class implements
     * Serializable.
     */
    public static class DataBean {

        /**
         * Declared as ArrayList rather than List, so setContent accepts only an ArrayList; null
         * until set.
         */
        private ArrayList<CouponsBean> content;
        /**
         * A primitive boolean that reads false when never set, and it is read through isLast.
         */
        private boolean last;

        public ArrayList<CouponsBean> getContent() {
            return content;
        }

        public void setContent(ArrayList<CouponsBean> content) {
            this.content = content;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }
}
