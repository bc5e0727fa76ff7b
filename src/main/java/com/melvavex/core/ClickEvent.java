/*
 * Debounces clicks with one timestamp and view id held in static fields, so every caller in the
 * process and both overloads share the same state.
 */
package com.melvavex.core;

/**
 * 点击事件判断(防止快速重复点击)
 */
public class ClickEvent {

    /**
     * Clicks closer together than this, in milliseconds, count as a double click.
     */
    private static final long INTERVAL = 500;

    private static long lastClickTime = 0;

    private static int lastViewId = 0;

    /**
     * True when called again within the interval of the previous call.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long diff = time - lastClickTime;
        lastClickTime = time;
        // Resetting the id means a following per-view call for any id other than 0 is not treated
        // as a repeat.
        lastViewId = 0;
        // Calls at 1000 and 1400 ms differ by 400, a double click; 1000 and 1500 differ by 500,
        // which is not. A clock set back gives a negative difference, never a double click.
        return diff >= 0 && diff < INTERVAL;
    }

    /**
     * True when the same view is clicked again within the interval; a click on another view is
     * never a double click.
     */
    public static boolean isFastDoubleClick(int viewId) {
        long time = System.currentTimeMillis();
        long diff = time - lastClickTime;
        boolean sameView = lastViewId == viewId;
        lastClickTime = time;
        lastViewId = viewId;
        return sameView && diff >= 0 && diff < INTERVAL;
    }
}
