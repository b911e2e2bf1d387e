/*
 * Message carrying an action code, from 1 to 5, and an optional video record. The single-argument
 * constructor leaves the record null, so receivers must check it before using it.
 */
package com.tellalin.offer.bus;

import com.tellalin.offer.video.entity.VideoInformationBean;

public class VideoBus{

    /**
     * Package-private, so classes in this package can also read and write it directly.
     */
    VideoInformationBean videoInformationBean;

    public static final int VIDEO_SHARE = 1;
    public static final int VIDEO_COLLECT = 2;
    public static final int VIDEO_PHONE = 3;
    public static final int VIDEO_REMOVE = 4;
    public static final int VIDEO_UPDATE = 5;

    private int type;

    /**
     * Leaves the video record null.
     */
    public VideoBus(int type) {
        this.type = type;
    }

    public VideoBus(VideoInformationBean videoInformationBean, int type) {
        this.videoInformationBean = videoInformationBean;
        this.type = type;
    }

    public VideoInformationBean getVideoInformationBean() {
        return videoInformationBean;
    }

    public void setVideoInformationBean(VideoInformationBean videoInformationBean) {
        this.videoInformationBean = videoInformationBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
