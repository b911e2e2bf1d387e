/*
 * Wraps the full details of one supply or demand listing in an envelope with a code and a message,
 * with the listing itself in a nested DataBean. Both classes implement Serializable, which lets
 * the outer object serialize together with its data field, because Java serialization requires
 * every non-transient referenced object to be serializable. DataBean adds several fields to those
 * also found in SupplyDemandBean: owner fields (user id, name, phone and company), a collect flag,
 * a remark, a category code, years, factory, a video picture and share strings.
 */
package com.tellalin.offer.entity.supply;

import java.io.Serializable;

/**
 * ================================================
 * Description：供求详情
 * ================================================
 */
public class SupplyDemandDetailsBean implements Serializable {

    private String code;
    private String message;
    /**
     * Null until setData is called; when the outer object is serialized, the DataBean it points to
     * is written with it.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable for the outer bean to serialize. Any field added here must itself be
     * serializable or be marked transient; otherwise writing the outer object throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String id;
        /**
         * userId, userName, userPhone and userCompany are separate Strings; the class neither ties
         * them together nor checks them.
         */
        private String userId;
        private String supplyType;
        /**
         * An int that reads 0 when never set, the same type as status in SupplyDemandBean and
         * OfferBean.
         */
        private int status;
        private String title;
        private String district;
        /**
         * A long that reads 0 until set.
         */
        private long updateTime;
        private String remark;
        private String userName;
        private String userPhone;
        private String userCompany;
        /**
         * A primitive boolean that reads false when never set. It is read through isCollect and
         * changed only by setCollect, so toggling it on this object changes no other object
         * holding the same listing.
         */
        private boolean collect;
        /**
         * category and categoryDesc are kept side by side here, while SupplyDemandBean has only
         * categoryDesc.
         */
        private String category;
        private String categoryDesc;
        /**
         * Price and quantity are text, so a value such as 12.50 keeps its trailing zero exactly as
         * received and must be parsed before any arithmetic.
         */
        private String totalPrice;
        private String priceUnit;
        private String count;
        private String unit;
        /**
         * Written oldNewDegree here, with accessors getOldNewDegree and setOldNewDegree, while
         * SupplyDemandBean uses oldnewDegree.
         */
        private String oldNewDegree;
        private String years;
        private String factory;
        /**
         * pic, videoUrl and videoPic are independent strings; nothing here requires videoPic to be
         * set when videoUrl is.
         */
        private String pic;
        private String videoUrl;
        private String videoPic;
        /**
         * These three share strings match the share fields of OfferBean in both name and type.
         */
        private String shareContent;
        private String shareUrl;
        private String shareTitle;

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

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public String getUserCompany() {
            return userCompany;
        }

        public void setUserCompany(String userCompany) {
            this.userCompany = userCompany;
        }

        public boolean isCollect() {
            return collect;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCategoryDesc() {
            return categoryDesc;
        }

        public void setCategoryDesc(String categoryDesc) {
            this.categoryDesc = categoryDesc;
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

        public String getOldNewDegree() {
            return oldNewDegree;
        }

        public void setOldNewDegree(String oldNewDegree) {
            this.oldNewDegree = oldNewDegree;
        }

        public String getYears() {
            return years;
        }

        public void setYears(String years) {
            this.years = years;
        }

        public String getFactory() {
            return factory;
        }

        public void setFactory(String factory) {
            this.factory = factory;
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

        public String getVideoPic() {
            return videoPic;
        }

        public void setVideoPic(String videoPic) {
            this.videoPic = videoPic;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }
    }
}
