/*
 * Describes one membership the user holds: type code and description, open status, limit type,
 * start and expiry as long values, and total and remaining times as strings. The accessors only
 * copy values in and out.
 */
package com.tellalin.offer.entity.member;

/**
 * ================================================
 * Description：我的会员
 * ================================================
 */
public class MyMemberBean {

    /**
     * A String here, unlike the int memberTypeCode in MemberListBean.
     */
    private String memberTypeCode;
    private String openStatus;
    private String memberTypeDesc;
    private String limitType;
    /**
     * Both times are longs that read 0 until set; the class never compares them or checks that
     * expiry comes after start.
     */
    private long startTime;
    private long expireTime;
    /**
     * The counts are kept as strings, so arithmetic such as total minus remaining needs parsing
     * first, and that parsing must handle null or non-numeric text.
     */
    private String totalTimes;
    private String remainTimes;

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public String getMemberTypeDesc() {
        return memberTypeDesc;
    }

    public void setMemberTypeDesc(String memberTypeDesc) {
        this.memberTypeDesc = memberTypeDesc;
    }

    public String getLimitType() {
        return limitType;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(String totalTimes) {
        this.totalTimes = totalTimes;
    }

    public String getRemainTimes() {
        return remainTimes;
    }

    public void setRemainTimes(String remainTimes) {
        this.remainTimes = remainTimes;
    }

    public String getMemberTypeCode() {
        return memberTypeCode;
    }

    public void setMemberTypeCode(String memberTypeCode) {
        this.memberTypeCode = memberTypeCode;
    }
}
