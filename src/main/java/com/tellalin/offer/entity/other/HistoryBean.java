/*
 * Pairs a name string with a type string, and both are stored and returned unchanged.
 */
package com.tellalin.offer.entity.other;

/**
 * ================================================
 * Description：搜索历史
 * ================================================
 */
public class HistoryBean {

    private String name;
    /**
     * type is a free String; no fixed set of values is defined here.
     */
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
