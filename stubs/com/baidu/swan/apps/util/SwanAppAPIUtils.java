/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import android.os.Build;

/**
 * Android API level checks.
 */
public final class SwanAppAPIUtils {
    private SwanAppAPIUtils() {
    }

    /**
     * Android 13 (T) or later.
     */
    public static boolean hasAndroidT() {
        return Build.VERSION.SDK_INT >= 33;
    }

    /**
     * Android 14 (U) or later.
     */
    public static boolean hasAndroidU() {
        return Build.VERSION.SDK_INT >= 34;
    }
}
