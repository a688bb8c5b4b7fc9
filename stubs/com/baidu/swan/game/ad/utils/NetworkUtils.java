/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.utils;

public class NetworkUtils {
    public static String getNetworkClass() {
        return null;
    }
}
