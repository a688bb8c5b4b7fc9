/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.performance.data;

public class SwanApiCostOpt {
    public static boolean isForbiddenPageRotation() {
        return false;
    }

    public static boolean isMemoryMonitorEnable() {
        return false;
    }
}
