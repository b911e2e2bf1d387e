/*
 * Message that pairs an action code with either a user id or a circle entity. Each constructor
 * fills only one of the two, leaving the other null.
 */
package com.tellalin.offer.bus;

import com.tellalin.offer.entity.circle.CircleBean;

public class CircleListBus {

    private String userId;
    /**
     * Action codes for type, numbered 1 to 4; the constructors accept any int without checking it.
     */
    public static final int CIRCLE_SHARE = 1;
    public static final int CIRCLE_COLLECT = 2;
    public static final int CIRCLE_COMMENT = 3;
    public static final int CIRCLE_DELETE = 4;


    private int type;

    public CircleListBus(String userId, int type) {
        this.userId = userId;
        this.type = type;
    }

    /**
     * The entity constructor leaves userId null.
     */
    public CircleListBus(CircleBean entity, int type) {
        this.type = type;
        this.entity = entity;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private CircleBean entity;


    public CircleBean getEntity() {
        return entity;
    }

    public void setEntity(CircleBean entity) {
        this.entity = entity;
    }

}
