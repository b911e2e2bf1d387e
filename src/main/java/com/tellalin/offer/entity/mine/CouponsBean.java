/*
 * Describes one coupon with an id, a validity term, an amount, a use status and a selection flag.
 * It implements Serializable, and all of its fields are primitives or Strings, so instances can be
 * written with Java serialization.
 */
package com.tellalin.offer.entity.mine;

import java.io.Serializable;

/**
 * ================================================
 * Description：优惠券
 * ================================================
 */
public class CouponsBean implements Serializable {

    private String id;
    /**
     * termOfValidity is a long and amountOfMoney a double, and both read as zero until set.
     */
    private long termOfValidity;
    private double amountOfMoney;
    private int useStatus;
    /**
     * Starts false. setSelection changes only this object's flag, so keeping a single selection
     * across a list is left to whoever holds the list.
     */
    private boolean selection;

    public long getTermOfValidity() {
        return termOfValidity;
    }

    public void setTermOfValidity(long termOfValidity) {
        this.termOfValidity = termOfValidity;
    }

    public double getAmountOfMoney() {
        return amountOfMoney;
    }

    public void setAmountOfMoney(double amountOfMoney) {
        this.amountOfMoney = amountOfMoney;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public boolean getSelection() {
        return selection;
    }

    public void setSelection(boolean selection) {
        this.selection = selection;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
