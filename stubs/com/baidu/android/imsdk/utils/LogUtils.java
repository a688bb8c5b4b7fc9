/*
 * Stand-in for the instant-messaging SDK; no message goes out.
 */
package com.baidu.android.imsdk.utils;

import android.util.Log;

/**
 * The IM SDK's logger.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
