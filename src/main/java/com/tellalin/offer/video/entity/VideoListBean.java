/*
 * Wraps one page of a video list response: a code and message string, plus a data part that holds
 * the page's items and a last flag.
 */
package com.tellalin.offer.video.entity;

import java.util.List;

/**
 * ================================================
 * Description：视频列表
 * ================================================
 */
public class VideoListBean {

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
         * The getter hands back the stored list itself, which is null when never set.
         */
        private List<VideoInformationBean> content;
        /**
         * Reads false when never set.
         */
        private boolean last;

        public List<VideoInformationBean> getContent() {
            return content;
        }

        public void setContent(List<VideoInformationBean> content) {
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
