package com.baidu.swan.apps.util;

/**
 * Stand-in for the mini-program engine's SwanAppExecutorUtils (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppExecutorUtils {
    public static Object postOnIO(Runnable p0, String p1) { return null; }
}
