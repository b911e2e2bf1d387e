/*
 * Response holder of a code and message around a DataBean carrying a list of CircleBean and a last
 * flag, the same shape as CircleCommentListBean but for posts.
 */
package com.tellalin.offer.entity.circle;

import java.util.List;

/**
 * ================================================
 * Description：圈子列表
 * ================================================
 */
public class CircleListBean {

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
     * Not Serializable even though its CircleBean elements are, so the list must be serialized
     * apart from this holder.
     */
    public static class DataBean {

        /**
         * The setter stores the given list reference, not a copy.
         */
        private List<CircleBean> content;
        private boolean last;

        public List<CircleBean> getContent() {
            return content;
        }

        public void setContent(List<CircleBean> content) {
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
