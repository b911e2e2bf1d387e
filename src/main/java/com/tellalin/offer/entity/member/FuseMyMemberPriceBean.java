/*
 * Carries one member package record for a user as plain mutable fields, each read and written
 * through its own getter and setter. No method checks, converts or derives a value, so an object
 * holds exactly what was last set, and unset fields keep Java defaults: null for strings, false
 * for flags, 0 for numbers.
 */
package com.tellalin.offer.entity.member;

/**
 * ================================================
 * Description： 获取用户某一会员套餐
 * ================================================
 */
public class FuseMyMemberPriceBean {

    /**
     * The id is an int here, unlike the String id of the package template bean in the same
     * package, so ids cannot be copied between the two without conversion.
     */
    private int id;
    private String createTime;
    private String memberFuseName;
    private int publish_man;
    private String publish_manName;
    /**
     * Three of the boolean flags (price, supply, demand) each pair with a String category id
     * stored beside them; nothing here keeps a flag and its id consistent, so a flag may be false
     * while its id is set.
     */
    private boolean price;
    private String priceCategoryId;
    private boolean supply;
    private String supplyCategoryId;
    private boolean demand;
    private String demandCategoryId;
    /**
     * The card and client flags have no category id of their own.
     */
    private boolean card;
    private boolean client;
    /**
     * status and statusDesc are stored separately, and no setter here recalculates the text when
     * the number changes.
     */
    private int status;
    private String statusDesc;
    private int updateMan;
    private String updateManName;
    /**
     * updateTime is a long while createTime is a String, so the two times are held in different
     * forms and cannot be compared directly.
     */
    private long updateTime;
    private int cardFreeNum; //名片可免费查看的条数


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMemberFuseName() {
        return memberFuseName;
    }

    public void setMemberFuseName(String memberFuseName) {
        this.memberFuseName = memberFuseName;
    }

    /**
     * The underscore getter and setter names define the bean property name that JavaBeans-style
     * mappers see, so renaming them changes that property name.
     */
    public int getPublish_man() {
        return publish_man;
    }

    public void setPublish_man(int publish_man) {
        this.publish_man = publish_man;
    }

    public String getPublish_manName() {
        return publish_manName;
    }

    public void setPublish_manName(String publish_manName) {
        this.publish_manName = publish_manName;
    }

    public boolean isPrice() {
        return price;
    }

    public void setPrice(boolean price) {
        this.price = price;
    }

    public String getPriceCategoryId() {
        return priceCategoryId;
    }

    public void setPriceCategoryId(String priceCategoryId) {
        this.priceCategoryId = priceCategoryId;
    }

    public boolean isSupply() {
        return supply;
    }

    public void setSupply(boolean supply) {
        this.supply = supply;
    }

    public String getSupplyCategoryId() {
        return supplyCategoryId;
    }

    public void setSupplyCategoryId(String supplyCategoryId) {
        this.supplyCategoryId = supplyCategoryId;
    }

    public boolean isDemand() {
        return demand;
    }

    public void setDemand(boolean demand) {
        this.demand = demand;
    }

    public String getDemandCategoryId() {
        return demandCategoryId;
    }

    public void setDemandCategoryId(String demandCategoryId) {
        this.demandCategoryId = demandCategoryId;
    }

    public boolean isCard() {
        return card;
    }

    public void setCard(boolean card) {
        this.card = card;
    }

    public boolean isClient() {
        return client;
    }

    public void setClient(boolean client) {
        this.client = client;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public int getUpdateMan() {
        return updateMan;
    }

    public void setUpdateMan(int updateMan) {
        this.updateMan = updateMan;
    }

    public String getUpdateManName() {
        return updateManName;
    }

    public void setUpdateManName(String updateManName) {
        this.updateManName = updateManName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getCardFreeNum() {
        return cardFreeNum;
    }

    public void setCardFreeNum(int cardFreeNum) {
        this.cardFreeNum = cardFreeNum;
    }
}
