/*
 * Holds one comment on a circle post: the comment and author ids, the author's name and avatar, a
 * creation time and the text. It implements Serializable so that a CircleBean holding a list of
 * these can be serialized; without it, writing the post would fail with NotSerializableException
 * as soon as the list held any comment.
 */
package com.tellalin.offer.entity.circle;

import java.io.Serializable;

/**
 * ================================================
 * Description：圈子评论
 * ================================================
 */
public class CircleCommentBean implements Serializable {

    private String id;
    private String userId;
    private String userName;
    private String userAvatar;
    /**
     * createTime is kept as a String with no parsing or format check.
     */
    private String createTime;
    private String content;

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
