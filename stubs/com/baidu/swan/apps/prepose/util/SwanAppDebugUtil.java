package com.baidu.swan.apps.prepose.util;

/**
 * Stand-in for the mini-program engine's SwanAppDebugUtil (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppDebugUtil {
    public static boolean isSwanAppDebugInspect() { return false; }

    public static void setSwanAppDebugInspect(boolean p0) { }
}
