/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.system.wifi.utils;

public class SwanWifiUtils {
    public static String getSsidWithoutQuotes(String text) {
        return null;
    }
}
