/*
 * Wraps a single URL string in a nested DataBean under the usual code and message fields.
 */
package com.tellalin.offer.entity.offer;

/**
 * ================================================
 * Description：单条报价
 * ================================================
 */
public class OfferSingleBean {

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
     * Holds only the url. getData returns null until set, so that must be checked before calling
     * getData().getUrl().
     */
    public static class DataBean {

        /**
         * Stored as plain text with no parsing or validation.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
