/*
 * Holds one parsed supply-and-demand list response: the envelope's code and message, and in data
 * one page of SupplyDemandBean items plus a last flag. It has only getters and setters, so a
 * setter-based JSON parser, like the fastjson JSON.parseObject used elsewhere, fills it.
 */
package com.tellalin.offer.entity.supply;

import java.util.List;

/**
 * ================================================
 * Description：供求列表
 * ================================================
 */
public class SupplyDemandListBean {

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
     * Page payload. The flag is read through isLast, the boolean getter form that bean parsers
     * accept for a property named last.
     */
    public static class DataBean {

        private List<SupplyDemandBean> content;
        private boolean last;

        public List<SupplyDemandBean> getContent() {
            return content;
        }

        public void setContent(List<SupplyDemandBean> content) {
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
