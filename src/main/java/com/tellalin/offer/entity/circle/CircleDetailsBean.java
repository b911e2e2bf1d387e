/*
 * Response holder whose data is one CircleBean directly, not a wrapper. It is Serializable, and
 * since CircleBean and its comments are too, the whole response can be written out as one object
 * graph.
 */
package com.tellalin.offer.entity.circle;

import java.io.Serializable;

/**
 * ================================================
 * Description：圈子详情
 * ================================================
 */
public class CircleDetailsBean implements Serializable {

    private String code;
    private String message;
    private CircleBean data;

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

    public CircleBean getData() {
        return data;
    }

    public void setData(CircleBean data) {
        this.data = data;
    }
}
