/*
 * Stand-in for the wallet base library logger; this stand-in logs.
 */
package com.baidu.apollon.utils;

import android.util.Log;

/**
 * Debug logging.
 */
public final class LogUtil {
    private static final String TAG = "apollon";

    private LogUtil() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
