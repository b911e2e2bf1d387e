/*
 * Response holder whose data field is the AdvertisementBean list itself, with no nested DataBean
 * layer as in AdvertisementListBean, so callers read getData() directly as the list rather than
 * getData().getContent().
 */
package com.tellalin.offer.entity.advertisement;

import java.util.List;

/**
 * ================================================
 * Description：随机广告列表
 * ================================================
 */
public class RandomAdvertisementListBean {

    private String code;
    private String message;
    private List<AdvertisementBean> data;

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

    public List<AdvertisementBean> getData() {
        return data;
    }

    public void setData(List<AdvertisementBean> data) {
        this.data = data;
    }
}
