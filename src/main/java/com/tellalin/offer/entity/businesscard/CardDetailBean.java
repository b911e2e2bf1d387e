/*
 * Holds the full detail of one card: a response code and message around a DataBean that repeats
 * the BusinessCardBean contact and business fields and adds a user type, several picture fields
 * with their introductions, a profile text with its details address, and a share address. The
 * outer class and the nested DataBean both implement Serializable; the nested one must, because
 * serializing the outer object walks into data, and a non-serializable type there would raise
 * NotSerializableException. Neither class declares serialVersionUID, so the runtime derives one
 * from each class shape, and changing a field breaks reading copies serialized before the change.
 */
package com.tellalin.offer.entity.businesscard;

import java.io.Serializable;

/**
 * ================================================
 * Description：名片详情
 * ================================================
 */
public class CardDetailBean implements Serializable {

    /**
     * code is a String, so comparing it with an expected value needs equals, not ==.
     */
    private String code;
    private String message;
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
     * Static nested, so serializing it pulls in no enclosing instance. It shares field names with
     * BusinessCardBean but not a type, so moving a value between the two means copying it field by
     * field.
     */
    public static class DataBean implements Serializable {

        /**
         * No field is final and none is checked, so any of them may be null; every value, userType
         * included, is kept as a String.
         */
        private String id;
        private String userId;
        private String avatarUrl;
        private String name;
        private String phone;
        private String userType;
        private String companyName;
        private String district;
        private String supplyInfo;
        private String demandInfo;
        private String mainBusiness;
        /**
         * Each picture field is one String and each *Introduce field is another; this class does
         * not keep the two halves of a pair in step.
         */
        private String companyPic;
        private String adPic;
        private String productPic;
        private String productPicIntroduce;
        private String enterpriseAlbum;
        private String enterpriseAlbumIntroduce;
        /**
         * The address is kept apart from the profile text below; setting one does not update the
         * other.
         */
        private String companyProfileDetailsUrl;
        /** The profile's own text, which EditEnterpriseInformationActivity edits; the page shows it at companyProfileDetailsUrl. */
        private String companyProfile;
        /**
         * The share address is held as a plain String with no format check.
         */
        private String manufacturerDetailsShareUrl;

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

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * userType is a free String; no set of allowed values is enforced here.
         */
        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getSupplyInfo() {
            return supplyInfo;
        }

        public void setSupplyInfo(String supplyInfo) {
            this.supplyInfo = supplyInfo;
        }

        public String getDemandInfo() {
            return demandInfo;
        }

        public void setDemandInfo(String demandInfo) {
            this.demandInfo = demandInfo;
        }

        public String getMainBusiness() {
            return mainBusiness;
        }

        public void setMainBusiness(String mainBusiness) {
            this.mainBusiness = mainBusiness;
        }

        public String getCompanyPic() {
            return companyPic;
        }

        public void setCompanyPic(String companyPic) {
            this.companyPic = companyPic;
        }

        public String getAdPic() {
            return adPic;
        }

        public void setAdPic(String adPic) {
            this.adPic = adPic;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        public String getProductPicIntroduce() {
            return productPicIntroduce;
        }

        public void setProductPicIntroduce(String productPicIntroduce) {
            this.productPicIntroduce = productPicIntroduce;
        }

        public String getEnterpriseAlbum() {
            return enterpriseAlbum;
        }

        public void setEnterpriseAlbum(String enterpriseAlbum) {
            this.enterpriseAlbum = enterpriseAlbum;
        }

        public String getEnterpriseAlbumIntroduce() {
            return enterpriseAlbumIntroduce;
        }

        public void setEnterpriseAlbumIntroduce(String enterpriseAlbumIntroduce) {
            this.enterpriseAlbumIntroduce = enterpriseAlbumIntroduce;
        }

        public String getCompanyProfile() {
            return companyProfile;
        }

        public void setCompanyProfile(String companyProfile) {
            this.companyProfile = companyProfile;
        }

        public String getCompanyProfileDetailsUrl() {
            return companyProfileDetailsUrl;
        }

        public void setCompanyProfileDetailsUrl(String companyProfileDetailsUrl) {
            this.companyProfileDetailsUrl = companyProfileDetailsUrl;
        }

        /**
         * Returns the stored share address as it is; no base address is prepended here.
         */
        public String getManufacturerDetailsShareUrl() {
            return manufacturerDetailsShareUrl;
        }

        public void setManufacturerDetailsShareUrl(String manufacturerDetailsShareUrl) {
            this.manufacturerDetailsShareUrl = manufacturerDetailsShareUrl;
        }
    }
}
