/*
 * Debounces clicks with one shared timestamp: a call within 500 ms of the last accepted click
 * counts as fast.
 */
package com.baidu.newbridge.utils.click;

public class FastClickUtils {

    public static long lastClickTime;

    /**
     * 是否是快速点击
     */
    public static synchronized boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fast click leaves the timestamp unchanged, so clicks at 0, 300 and 600 ms give false,
        // true, false.
        if (currentTimeMillis - lastClickTime < 500) {
            return true;
        }
        lastClickTime = currentTimeMillis;
        return false;
    }
}
