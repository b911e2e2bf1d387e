/*
 * Describes one supply or demand listing: id, supply type, int status, title, district, picture
 * and video strings, an oldnewDegree string, price and quantity with their units, update time,
 * category description, and top and admin flags. All the accessors only store or return a field.
 * SupplyDemandDetailsBean.DataBean carries most of the same fields plus contact, remark and share
 * data, so a change to a shared field usually has to be made in both classes.
 */
package com.tellalin.offer.entity.supply;

/**
 * ================================================
 * Description：供求信息
 * ================================================
 */
public class SupplyDemandBean {

    private String id;
    private String supplyType;
    private int status;
    private String title;
    private String district;
    private String pic;
    private String videoUrl;
    /**
     * Written oldnewDegree here but oldNewDegree in SupplyDemandDetailsBean.DataBean. Because the
     * accessor names differ in case, code that copies the value between the two classes must call
     * each accessor by its own name.
     */
    private String oldnewDegree;
    /**
     * totalPrice and count are Strings, not numbers, so any total or per-unit figure must be
     * parsed first; priceUnit and unit are kept beside them as separate text.
     */
    private String totalPrice;
    private String priceUnit;
    private String count;
    private String unit;
    /**
     * A long that reads 0 until set.
     */
    private long updateTime;
    private String categoryDesc;
    /**
     * top and admin are primitive booleans that read false when never set; top is read through
     * isTop.
     */
    private boolean top;
    private boolean admin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getOldnewDegree() {
        return oldnewDegree;
    }

    public void setOldnewDegree(String oldnewDegree) {
        this.oldnewDegree = oldnewDegree;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }
}
