package com.tellalin.offer.bus;

/**
 * Posted after a WeChat payment: type 1 paid, 2 failed.
 */
public class IntentTypeBus {

    private int type;

    public IntentTypeBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
