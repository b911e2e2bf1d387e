// Stand-in for com.radish.framelibrary (an outside base library no registry here serves), written from its callers.
package com.radish.framelibrary.utils;

/**
 * A click within 500 ms of the one before counts as a double click.
 */
public class NoDoubleClickUtils {

    private static final long INTERVAL = 500;
    private static long lastClickTime;

    public static boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean doubleClick = now - lastClickTime < INTERVAL;
        lastClickTime = now;
        return doubleClick;
    }
}
