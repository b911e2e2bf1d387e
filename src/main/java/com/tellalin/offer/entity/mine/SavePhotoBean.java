/*
 * Holds an int code and a nested UrlBean whose only field is a list of strings named https.
 */
package com.tellalin.offer.entity.mine;

import java.util.List;

/**
 * ================================================
 * Description：上传文件返回
 * ================================================
 */
public class SavePhotoBean {

    /**
     * An int here, unlike the String code in the other envelope beans, and it reads 0 when never
     * set.
     */
    private int code;
    private UrlBean url;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public UrlBean getUrl() {
        return url;
    }

    public void setUrl(UrlBean url) {
        this.url = url;
    }

    public static class UrlBean {

        /**
         * Null until set; the list reference is kept as given.
         */
        private List<String> https;

        public List<String> getHttps() {
            return https;
        }

        public void setHttps(List<String> https) {
            this.https = https;
        }
    }
}
