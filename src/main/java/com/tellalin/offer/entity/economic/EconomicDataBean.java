/*
 * One quote row: a name, the latest price, a difference and its ratio, an int status and a long
 * update time. The price and the differences are Strings, so sorting or comparing them numerically
 * needs parsing first; as text, "9.5" sorts after "10.2".
 */
package com.tellalin.offer.entity.economic;

/**
 * ================================================
 * Description：期货数据
 * ================================================
 */
public class EconomicDataBean {

    private String nameDesc;
    private String latestPrice;
    private String differenceRatio;
    private String difference;
    /**
     * No constants define the status values here; an unset status reads 0.
     */
    private int status;
    private long updateTime;

    public String getNameDesc() {
        return nameDesc;
    }

    public void setNameDesc(String nameDesc) {
        this.nameDesc = nameDesc;
    }

    public String getLatestPrice() {
        return latestPrice;
    }

    public void setLatestPrice(String latestPrice) {
        this.latestPrice = latestPrice;
    }

    public String getDifferenceRatio() {
        return differenceRatio;
    }

    public void setDifferenceRatio(String differenceRatio) {
        this.differenceRatio = differenceRatio;
    }

    public String getDifference() {
        return difference;
    }

    public void setDifference(String difference) {
        this.difference = difference;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
