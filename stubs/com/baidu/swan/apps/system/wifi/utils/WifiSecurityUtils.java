/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.system.wifi.utils;

public class WifiSecurityUtils {
    public static int getSecurityType(String text) {
        return 0;
    }
}
