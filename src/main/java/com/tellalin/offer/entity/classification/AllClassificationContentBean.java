/*
 * One top-level category with an id, a name and a list of AllSonListBean children, which form the
 * second level of the tree.
 */
package com.tellalin.offer.entity.classification;

import java.util.List;

/**
 * ================================================
 * Description：一级分类
 * ================================================
 */
public class AllClassificationContentBean {

    private String id;
    private String categoryName;
    /**
     * Typed as a List here, while the child class declares its own sonList as a String.
     */
    private List<AllSonListBean> sonList;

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

    public List<AllSonListBean> getSonList() {
        return sonList;
    }

    public void setSonList(List<AllSonListBean> sonList) {
        this.sonList = sonList;
    }
}
