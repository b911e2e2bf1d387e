/*
 * Wraps a list of FuseMyMemberBean entries with a code string and a message string, and each
 * accessor only stores or returns one field without checks or conversion.
 */
package com.tellalin.offer.entity.member;

import java.util.List;

/**
 * ================================================
 * Description：我的融合会员列表
 * ================================================
 */
public class FuseMyMemberListBean {

    private String code;
    private String message;
    /**
     * Null until setData is called; the setter keeps the caller's list reference, so later changes
     * to that list show through getData.
     */
    private List<FuseMyMemberBean> data;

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

    public List<FuseMyMemberBean> getData() {
        return data;
    }

    public void setData(List<FuseMyMemberBean> data) {
        this.data = data;
    }
}
