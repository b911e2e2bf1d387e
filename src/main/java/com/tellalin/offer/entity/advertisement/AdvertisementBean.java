/*
 * Carries one advertisement's picture, text, button label, member contact details and the title
 * and address of the page it opens, all as mutable strings with no checks. It implements
 * Serializable without declaring a serialVersionUID, so the runtime derives one from the class
 * shape, and adding or removing a field makes instances serialized before the change unreadable.
 */
package com.tellalin.offer.entity.advertisement;

import java.io.Serializable;

/**
 * ================================================
 * Description：广告实体
 * ================================================
 */
public class AdvertisementBean implements Serializable {

    /**
     * Every field is a String reference, so an unset one reads as null rather than as an empty
     * string.
     */
    private String pic;
    private String content;
    private String buttonName;
    private String memberName;
    private String memberPhone;
    // 点击广告打开的页面：标题和地址（AdClickUitls）
    private String title;
    private String url;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
