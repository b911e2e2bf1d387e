package com.tellalin.offer.entity.advertisement;

/**
 * ================================================
 * Description：快讯实体
 * ================================================
 */
public class NoticeBean {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
