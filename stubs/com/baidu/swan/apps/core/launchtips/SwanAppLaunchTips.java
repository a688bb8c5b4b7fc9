/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.launchtips;

public class SwanAppLaunchTips {
    public static void log(String text) {
    }
}
