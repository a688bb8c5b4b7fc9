/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.prepose.util;

/**
 * The engine's SwanAppDebugUtil:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppDebugUtil {
    public static boolean isSwanAppDebugInspect() {
        return false;
    }

    public static void setSwanAppDebugInspect(boolean inspect) {
    }

    /**
     * The debug switch that always shows the TTS float button; off.
     */
    public static boolean isSwanShowTtsFloatButton() {
        return false;
    }
}
