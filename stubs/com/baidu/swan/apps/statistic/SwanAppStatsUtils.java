/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.statistic;

public class SwanAppStatsUtils {
    public static int getStartType() {
        return 0;
    }

    public static void setStartType(int value) {
    }

    public static String getFrameName(int value) {
        return null;
    }
}
