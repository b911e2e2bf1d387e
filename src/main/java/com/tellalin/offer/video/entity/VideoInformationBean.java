/*
 * Holds one video item: its id, description and video address, the uploader's id, name and avatar
 * URL, a share title and text, a status code, a collected flag and a creation time. It has no
 * logic beyond getters and setters, and any field may be null or still at its Java default, so
 * readers should not assume a field is filled in. Being Serializable, an item can be put into an
 * Intent or Bundle as a single extra.
 */
package com.tellalin.offer.video.entity;

import java.io.Serializable;

/**
 * ================================================
 * Description：视频信息 (the feed, my videos and collected videos: /video/getList, /mine/getVideoList,
 * /video/collect/mine; status 0 awaiting review, 1 approved)
 * ================================================
 */
public class VideoInformationBean implements Serializable {

    private String id;
    private String describe;
    private String videoAddress;
    private String userId;
    private String userName;
    private String avatarUrl;
    private String shareContent;
    private String shareTitle;
    /**
     * An instance whose status was never set reads 0, which cannot be told apart from a status
     * explicitly set to 0.
     */
    private int status;
    /**
     * Reads false until set, so an unset item counts as not collected.
     */
    private boolean collect;
    /**
     * Reads 0 when never set; this class does not fix the unit.
     */
    private long createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getVideoAddress() {
        return videoAddress;
    }

    public void setVideoAddress(String videoAddress) {
        this.videoAddress = videoAddress;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
