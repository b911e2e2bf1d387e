/*
 * Event whose int type names a main-screen tab. The push handlers post it with
 * SWITCH_OFFER_FRAGMENT to bring that tab forward.
 */
package com.tellalin.offer.bus;

public class MinaSwitchFragmentBus {

    public static final int SWITCH_CIRCLE_FRAGMENT = 1;
    public static final int SWITCH_OFFER_FRAGMENT = 2;
    public static final int SWITCH_BUSINESS_CARD_FRAGMENT = 3;
    public static final int SWITCH_MINE_FRAGMENT = 4;


    /**
     * Set once in the constructor; there is no setter.
     */
    private int type;

    public MinaSwitchFragmentBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
