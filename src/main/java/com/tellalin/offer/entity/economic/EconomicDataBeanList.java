/*
 * Response holder of a code and message around a DataBean whose content lists EconomicDataBean
 * rows; unlike the circle and card lists, it has no last flag.
 */
package com.tellalin.offer.entity.economic;

import java.util.List;

/**
 * ================================================
 * Description：期货数据列表
 * ================================================
 */
public class EconomicDataBeanList {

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
     * Static nested, so it can be built without an outer instance; its content list is stored by
     * reference.
     */
    public static class DataBean {

        private List<EconomicDataBean> content;

        public List<EconomicDataBean> getContent() {
            return content;
        }

        public void setContent(List<EconomicDataBean> content) {
            this.content = content;
        }
    }
}
