/*
 * Describes one member package template as plain mutable fields with a getter and setter per
 * field, none of which validates or transforms its value. It implements Serializable, so instances
 * can be written as Java serialized objects, for example as Intent extras; every field is a
 * primitive or a String, which serialize directly. Unset fields keep Java defaults: null, false or
 * 0.
 */
package com.tellalin.offer.entity.member;

import java.io.Serializable;

/**
 * ================================================
 * Description：会员套餐实体
 * ================================================
 */
public class PriceTemplateBean implements Serializable {

    /**
     * Unlike the member package bean beside it, the id here is a String, and this class adds a
     * description, a manufactor flag, a background string and an order value. No serialVersionUID
     * is declared, so the serialization runtime computes one from the class shape, and adding or
     * removing a field makes previously serialized instances unreadable.
     */
    private String id;
    private String createTime;
    private String memberFuseDesc;
    private String memberFuseName;
    private int publish_man;
    private String publish_manName;
    private boolean price;
    private String priceCategoryId;
    private boolean supply;
    private String supplyCategoryId;
    private boolean demand;
    private String demandCategoryId;
    private boolean card;
    /**
     * manufactor is a plain flag with no category id, like card and client.
     */
    private boolean manufactor;
    private boolean client;
    /**
     * status holds a number and statusDesc its text; neither setter updates the other.
     */
    private int status;
    private String statusDesc;
    private int updateMan;
    private String updateManName;
    /**
     * updateTime is a long, whereas createTime is kept as a String.
     */
    private long updateTime;
    private String background;
    /**
     * order defaults to 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int order;
    private int cardFreeNum; //名片可免费查看的条数

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMemberFuseDesc() {
        return memberFuseDesc;
    }

    public void setMemberFuseDesc(String memberFuseDesc) {
        this.memberFuseDesc = memberFuseDesc;
    }

    public String getMemberFuseName() {
        return memberFuseName;
    }

    public void setMemberFuseName(String memberFuseName) {
        this.memberFuseName = memberFuseName;
    }

    /**
     * These underscore accessor names fix the property name that JavaBeans-style mappers see;
     * renaming them renames the property.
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

    public boolean isManufactor() {
        return manufactor;
    }

    public void setManufactor(boolean manufactor) {
        this.manufactor = manufactor;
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

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getCardFreeNum() {
        return cardFreeNum;
    }

    public void setCardFreeNum(int cardFreeNum) {
        this.cardFreeNum = cardFreeNum;
    }
}
