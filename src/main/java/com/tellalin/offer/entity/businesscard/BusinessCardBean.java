/*
 * Describes one business card: identifiers for the card and its user, avatar, name, district,
 * company, demand, supply and main-business text, phone, a factory picture and a top-placement
 * flag. It is the element type of both BusinessCardListBean and PowerfulEnterpriseListBean, so a
 * field change here reaches both responses. All state is mutable and unchecked.
 */
package com.tellalin.offer.entity.businesscard;

/**
 * ================================================
 * Description：名片实体
 * ================================================
 */
public class BusinessCardBean {

    /**
     * id and userId are separate fields and nothing here ties one to the other, so a lookup by
     * user must use userId, not id.
     */
    private String id;
    private String userId;
    private String avatarUrl;
    private String name;
    private String district;
    private String companyName;
    private String demandInfo;
    private String supplyInfo;
    private String mainBusiness;
    private String phone;
    /**
     * Primitive boolean, so it reads false whenever it was never set, with no way to tell an
     * absent value from false.
     */
    private boolean manufactorTop;
    /**
     * factoryPic is a single String; nothing here splits it into several pictures.
     */
    private String factoryPic;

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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDemandInfo() {
        return demandInfo;
    }

    public void setDemandInfo(String demandInfo) {
        this.demandInfo = demandInfo;
    }

    public String getSupplyInfo() {
        return supplyInfo;
    }

    public void setSupplyInfo(String supplyInfo) {
        this.supplyInfo = supplyInfo;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isManufactorTop() {
        return manufactorTop;
    }

    public void setManufactorTop(boolean manufactorTop) {
        this.manufactorTop = manufactorTop;
    }

    public String getFactoryPic() {
        return factoryPic;
    }

    public void setFactoryPic(String factoryPic) {
        this.factoryPic = factoryPic;
    }
}
