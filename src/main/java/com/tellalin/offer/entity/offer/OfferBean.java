/*
 * Describes one offer by id, title, creation time, int status and category, plus three share
 * strings for title, content and URL. The accessors only read and write fields, and both
 * OfferListBean and LikeOfferBean hold lists of this type.
 */
package com.tellalin.offer.entity.offer;

/**
 * ================================================
 * Description：报价
 * ================================================
 */
public class OfferBean {

    private String id;
    private String title;
    /**
     * A long that reads 0 until set.
     */
    private long createTime;
    /**
     * An int that reads 0 when never set; the class defines no named values for it.
     */
    private int status;
    private String category;
    /**
     * The three share fields are independent strings. Nothing here fills one from another or
     * checks that the URL is well formed.
     */
    private String shareContent;
    private String shareTitle;
    private String shareUrl;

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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
