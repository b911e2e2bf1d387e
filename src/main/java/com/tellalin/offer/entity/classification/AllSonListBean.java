/*
 * One child category with an id, a name and a sonList field. Because sonList is a String, not a
 * list, the typed tree stops at this level and anything deeper stays unparsed text.
 */
package com.tellalin.offer.entity.classification;

/**
 * ================================================
 * Description：子分类
 * ================================================
 */
public class AllSonListBean {

    private String id;
    private String categoryName;
    private String sonList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSonList() {
        return sonList;
    }

    public void setSonList(String sonList) {
        this.sonList = sonList;
    }
}
