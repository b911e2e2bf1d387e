/*
 * Holds a recommended supply-and-demand response: the envelope's code and message, with data as a
 * bare list of SupplyDemandBean.
 */
package com.tellalin.offer.entity.supply;

import java.util.List;

/**
 * ================================================
 * Description：供求推荐列表
 * ================================================
 */
public class SupplyDemandRecommendBean {

    private String code;
    private String message;
    /**
     * Unlike the paged list response, data here is the list itself, with no content wrapper and no
     * last flag.
     */
    private List<SupplyDemandBean> data;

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

    public List<SupplyDemandBean> getData() {
        return data;
    }

    public void setData(List<SupplyDemandBean> data) {
        this.data = data;
    }
}
