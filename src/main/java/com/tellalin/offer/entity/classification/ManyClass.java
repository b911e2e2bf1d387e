/*
 * One option with a display name and a show flag.
 */
package com.tellalin.offer.entity.classification;

/**
 * ================================================
 * Description：多级分类选项
 * ================================================
 */
public class ManyClass {

    private boolean show;
    private String name;

    /**
     * Leaves name null and show false, and since name has no setter, an option built this way
     * stays nameless.
     */
    public ManyClass() {
    }

    public ManyClass(boolean show, String name) {
        this.show = show;
        this.name = name;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getName() {
        return name;
    }
}
