/*
 * Holds one user identity entry, whose only field is name, as listed inside UserTypeBean.
 */
package com.tellalin.offer.entity.user;

/**
 * ================================================
 * Description：用户身份
 * ================================================
 */
public class UserType {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
