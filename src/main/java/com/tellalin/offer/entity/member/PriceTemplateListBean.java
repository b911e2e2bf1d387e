/*
 * Wraps a list of PriceTemplateBean entries with a code string and a message string; every
 * accessor is a plain field read or write.
 */
package com.tellalin.offer.entity.member;

import java.util.List;

/**
 * ================================================
 * Description：会员套餐列表
 * ================================================
 */
public class PriceTemplateListBean {

    private String code;
    private String message;
    /**
     * Null until set; setData stores the given list by reference rather than copying it.
     */
    private List<PriceTemplateBean> data;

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

    public List<PriceTemplateBean> getData() {
        return data;
    }

    public void setData(List<PriceTemplateBean> data) {
        this.data = data;
    }
}
