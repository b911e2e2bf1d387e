/*
 * Response holder whose data is a bare list of BusinessCardBean, unlike BusinessCardListBean,
 * which nests its list in a DataBean with a last flag; this shape carries no paging flag at all.
 */
package com.tellalin.offer.entity.businesscard;

import java.util.List;

/**
 * ================================================
 * Description：实力企业列表
 * ================================================
 */
public class PowerfulEnterpriseListBean {

    private String code;
    private String message;
    private List<BusinessCardBean> data;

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

    public List<BusinessCardBean> getData() {
        return data;
    }

    public void setData(List<BusinessCardBean> data) {
        this.data = data;
    }
}
