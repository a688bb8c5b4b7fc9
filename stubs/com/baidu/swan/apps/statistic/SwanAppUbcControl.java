/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.statistic;

public class SwanAppUbcControl {
    public static boolean canStatLaunch(String text) {
        return false;
    }
}
