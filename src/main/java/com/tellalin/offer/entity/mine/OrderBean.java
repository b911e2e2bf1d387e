/*
 * Holds the fields of one order: member type and fuse names, user name and phone, a start time,
 * paid and discounted prices, an order number and a confirm time. There is no logic, and each
 * accessor copies one field.
 */
package com.tellalin.offer.entity.mine;

/**
 * ================================================
 * Description：订单
 * ================================================
 */
public class OrderBean {

    private String memberTypeDesc;
    private String memberFuseName;
    private String userName;
    private String userPhone;
    /**
     * startTime is a long that reads 0 until set, whereas confirmTime is kept as a String, so the
     * two cannot be compared without converting one of them.
     */
    private long startTime;
    /**
     * Both prices are doubles that read 0.0 until set. The class never derives one price from the
     * other, so any gap between them comes from whatever sets them.
     */
    private double paidPrice;
    private double priceDisc;
    /**
     * The order number is text, so any leading zeros or letters in it are kept as given.
     */
    private String orderNo;
    private String confirmTime;

    public String getMemberTypeDesc() {
        return memberTypeDesc;
    }

    public void setMemberTypeDesc(String memberTypeDesc) {
        this.memberTypeDesc = memberTypeDesc;
    }

    public String getMemberFuseName() {
        return memberFuseName;
    }

    public void setMemberFuseName(String memberFuseName) {
        this.memberFuseName = memberFuseName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public double getPaidPrice() {
        return paidPrice;
    }

    public void setPaidPrice(double paidPrice) {
        this.paidPrice = paidPrice;
    }

    public double getPriceDisc() {
        return priceDisc;
    }

    public void setPriceDisc(double priceDisc) {
        this.priceDisc = priceDisc;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }
}
