/*
 * Describes one circle post: the poster's identity, an update time, title, district, a picture and
 * a video address, collect and top flags, counts, a status code, its embedded comments and share
 * text. It implements Serializable and holds a List of CircleCommentBean, which is itself
 * Serializable, so serializing a post carries its comments along, provided the list object's own
 * class is serializable too. The same type is the element of CircleListBean and the single data of
 * CircleDetailsBean, so both responses change together when a field is added.
 */
package com.tellalin.offer.entity.circle;

import java.io.Serializable;
import java.util.List;

/**
 * ================================================
 * Description：圈子实体
 * ================================================
 */
public class CircleBean implements Serializable {

    private String id;
    private String userId;
    private String avatar;
    private String userName;
    private String userType;
    /**
     * updateTime is a long while CircleCommentBean keeps createTime as a String, so the two cannot
     * be compared without converting one of them.
     */
    private long updateTime;
    private String title;
    private String district;
    private String pic;
    private String videoUrl;
    /**
     * collect and top are primitive booleans, so an unset value reads false.
     */
    private boolean collect;
    /**
     * The counts are Strings, so bumping one after a local action means parsing and writing back,
     * e.g. "12" becomes 12, then 13, then "13"; nothing here keeps countComment in step with the
     * size of comments.
     */
    private String countCollect;
    private String countComment;
    private boolean top;
    /**
     * Primitive int with no named constants here, so an unset status reads 0.
     */
    private int status;
    private List<CircleCommentBean> comments;
    private String shareContent;
    private String shareUrl;
    private String shareTitle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getCountCollect() {
        return countCollect;
    }

    public void setCountCollect(String countCollect) {
        this.countCollect = countCollect;
    }

    public String getCountComment() {
        return countComment;
    }

    public void setCountComment(String countComment) {
        this.countComment = countComment;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so adding to it changes this post.
     */
    public List<CircleCommentBean> getComments() {
        return comments;
    }

    public void setComments(List<CircleCommentBean> comments) {
        this.comments = comments;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
}
