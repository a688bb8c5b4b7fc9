/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.utils;

public class AdThreadUtils {
    public static Object runOnUiThread(Runnable runnable) {
        return null;
    }
}
