package com.baidu.swan.apps.core.sailor;

/**
 * Stand-in for the mini-program engine's SwanSailorHelper (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class SwanSailorHelper {
    public static boolean isExternalV8() { return false; }

    public static boolean isFullSoInstalled() { return false; }

    public static Object getZeusLibPath() { return null; }

    public static final int ONLY_V8_LIB_PATH = 0;
}
