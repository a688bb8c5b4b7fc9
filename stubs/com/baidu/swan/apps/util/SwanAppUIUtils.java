/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

/**
 * The engine's SwanAppUIUtils:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppUIUtils {
    public static boolean isScreenLand() {
        return false;
    }
}
