/*
 * Stand-in for the polymer cashier (pay) SDK's logger: writes to the Android log.
 */
package com.baidu.poly.util;

import android.util.Log;

public final class Logger {
    private static final String TAG = "poly";

    private Logger() {
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }
}
