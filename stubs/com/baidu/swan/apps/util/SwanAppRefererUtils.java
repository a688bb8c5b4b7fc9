/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

public class SwanAppRefererUtils {
    public static void setSlaveWebviewReferer() {
    }

    public static String getFixedReferer() {
        return null;
    }
}
