/*
 * Response holder for the category tree: a code and message plus a DataBean whose content is the
 * list of top-level AllClassificationContentBean entries, each holding its own children. Nothing
 * here sorts or flattens the tree.
 */
package com.tellalin.offer.entity.classification;

import java.util.List;

/**
 * ================================================
 * Description：全部分类
 * ================================================
 */
public class AllClassificationBean {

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

    public static class DataBean {

        /**
         * Stays null when never set, so callers that iterate it need a null check.
         */
        private List<AllClassificationContentBean> content;

        public List<AllClassificationContentBean> getContent() {
            return content;
        }

        public void setContent(List<AllClassificationContentBean> content) {
            this.content = content;
        }
    }
}
