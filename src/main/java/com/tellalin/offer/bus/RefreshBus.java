package com.tellalin.offer.bus;

/**
 * Posted when the share screen closes after a share.
 */
public class RefreshBus {

    private int type;

    public RefreshBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
