package com.tellalin.offer.bus;

/**
 * type 1 reloads the circle list, 2 removes the circle circleId, 3 fetches it again.
 */
public class CircleRefreshBus {

    private int type;
    private String circleId;

    public CircleRefreshBus(int type, String circleId) {
        this.type = type;
        this.circleId = circleId;
    }

    public int getType() {
        return type;
    }

    public String getCircleId() {
        return circleId;
    }
}
