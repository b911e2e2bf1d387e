/*
 * Pairs one picture string with its caption text. Both fields are mutable and start null, and
 * nothing stops a picture from having no text.
 */
package com.tellalin.offer.entity.businesscard;

/**
 * ================================================
 * Description：厂家图片
 * ================================================
 */
public class ManufacturerPictureBean {

    private String pic;
    private String text;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
