/*
 * Wraps a plain list of OfferBean entries with a code and a message; unlike OfferListBean, it has
 * no page holder and no last flag.
 */
package com.tellalin.offer.entity.offer;

import java.util.List;

/**
 * ================================================
 * Description：最新报价列表
 * ================================================
 */
public class LikeOfferBean {

    private String code;
    private String message;
    /**
     * Null until set; the list is kept by reference.
     */
    private List<OfferBean> data;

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

    public List<OfferBean> getData() {
        return data;
    }

    public void setData(List<OfferBean> data) {
        this.data = data;
    }
}
