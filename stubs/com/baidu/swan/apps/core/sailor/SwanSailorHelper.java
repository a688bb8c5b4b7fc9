/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.sailor;

/**
 * The engine's SwanSailorHelper:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanSailorHelper {
    public static final String ONLY_V8_LIB_PATH = "";

    public static boolean isExternalV8() {
        return false;
    }

    public static boolean isFullSoInstalled() {
        return false;
    }

    public static String getZeusLibPath() {
        return null;
    }
}
