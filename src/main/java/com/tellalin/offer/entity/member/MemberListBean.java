/*
 * Holds one membership price option: an id, a type name, an int type code, text for times and
 * duration, a discounted and an original price, and a selection flag. Every accessor only stores
 * or returns its field.
 */
package com.tellalin.offer.entity.member;

/**
 * ================================================
 * Description：会员价格
 * ================================================
 */
public class MemberListBean {

    private String id;
    /**
     * Defaults to false, so an option stays unselected until setSelection(true) is called; the
     * getter uses the get prefix rather than is.
     */
    private boolean selection;
    private String membershipType;
    /**
     * Kept as an int here, while MyMemberBean stores its memberTypeCode as a String, so comparing
     * the two needs a conversion.
     */
    private int memberTypeCode;
    private String timesDesc;
    private String durationDesc;
    /**
     * Both prices are doubles, so a value such as 0.1 is not held exactly; each reads 0.0 until
     * set.
     */
    private double priceDisc;
    private double priceOrig;

    public boolean getSelection() {
        return selection;
    }

    public void setSelection(boolean selection) {
        this.selection = selection;
    }

    public String getMembershipType() {
        return membershipType;
    }

    public void setMembershipType(String membershipType) {
        this.membershipType = membershipType;
    }

    public int getMemberTypeCode() {
        return memberTypeCode;
    }

    public void setMemberTypeCode(int memberTypeCode) {
        this.memberTypeCode = memberTypeCode;
    }

    public String getTimesDesc() {
        return timesDesc;
    }

    public void setTimesDesc(String timesDesc) {
        this.timesDesc = timesDesc;
    }

    public String getDurationDesc() {
        return durationDesc;
    }

    public void setDurationDesc(String durationDesc) {
        this.durationDesc = durationDesc;
    }

    public double getPriceDisc() {
        return priceDisc;
    }

    public void setPriceDisc(double priceDisc) {
        this.priceDisc = priceDisc;
    }

    public double getPriceOrig() {
        return priceOrig;
    }

    public void setPriceOrig(double priceOrig) {
        this.priceOrig = priceOrig;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
