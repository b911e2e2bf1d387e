/*
 * Wraps a response code and message around a DataBean whose content list holds AdvertisementBean
 * items. Nothing here pages, filters or copies the list, so the getter hands back the same list a
 * caller set.
 */
package com.tellalin.offer.entity.advertisement;

import java.util.List;

/**
 * ================================================
 * Description：广告列表
 * ================================================
 */
public class AdvertisementListBean {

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
     * Unlike AdvertisementBean, neither this holder nor its outer class implements Serializable.
     */
    public static class DataBean {

        private List<AdvertisementBean> content;

        public List<AdvertisementBean> getContent() {
            return content;
        }

        public void setContent(List<AdvertisementBean> content) {
            this.content = content;
        }
    }
}
