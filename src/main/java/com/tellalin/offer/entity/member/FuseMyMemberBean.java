/*
 * Describes one held membership: its own id, a memberFuseId and memberFuseName, an open status
 * string, start and expiry times as longs, remaining days and a client flag. Every value is stored
 * as it is set; the bean computes nothing.
 */
package com.tellalin.offer.entity.member;

/**
 * ================================================
 * Description：我的融合会员
 * ================================================
 */
public class FuseMyMemberBean {

    private String id;
    private String memberFuseId;
    private String memberFuseName;
    /**
     * openStatus is a String, so checks against it must use equals.
     */
    private String openStatus;
    private long startTime;
    private long expireTime;
    /**
     * remainDays is stored, not derived from expireTime, so once a day passes the two can disagree
     * until new values are set.
     */
    private int remainDays;
    private boolean client;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberFuseId() {
        return memberFuseId;
    }

    public void setMemberFuseId(String memberFuseId) {
        this.memberFuseId = memberFuseId;
    }

    public String getMemberFuseName() {
        return memberFuseName;
    }

    public void setMemberFuseName(String memberFuseName) {
        this.memberFuseName = memberFuseName;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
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

    public int getRemainDays() {
        return remainDays;
    }

    public void setRemainDays(int remainDays) {
        this.remainDays = remainDays;
    }

    /**
     * The boolean accessor is named getClient rather than isClient.
     */
    public boolean getClient() {
        return client;
    }

    public void setClient(boolean client) {
        this.client = client;
    }
}
