/*
 * Describes one item by id, title, body text, cover photo string and creation time, and has only
 * plain accessors.
 */
package com.tellalin.offer.entity.news;

/**
 * ================================================
 * Description：资讯
 * ================================================
 */
public class InformationBean {

    private String id;
    private String title;
    private String countent;
    private String coverPhoto;
    /**
     * A long that reads 0 until set; no unit conversion or formatting is applied here.
     */
    private long createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCountent() {
        return countent;
    }

    public void setCountent(String countent) {
        this.countent = countent;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
