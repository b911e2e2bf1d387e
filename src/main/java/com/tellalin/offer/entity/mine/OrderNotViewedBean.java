/*
 * Wraps a single boolean in an envelope with a code and a message.
 */
package com.tellalin.offer.entity.mine;

/**
 * ================================================
 * Description：是否有未查看的订单
 * ================================================
 */
public class OrderNotViewedBean {

    private String code;
    private String message;
    /**
     * A primitive boolean, so it reads false when never set, which cannot be told apart from an
     * explicit false.
     */
    private boolean data;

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

    public boolean getData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
