package com.tellalin.offer.video.entity;

import java.io.Serializable;

/**
 * ================================================
 * Description：视频信息
 * ================================================
 */
public class VideoInformationBean implements Serializable {

    private String id;
    private String describe;
    private String videoAddress;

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
}
