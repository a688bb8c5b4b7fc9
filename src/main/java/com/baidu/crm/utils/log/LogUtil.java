package com.baidu.crm.utils.log;

import android.util.Log;

/**
 * Logcat output for debug builds. ResourcesManager.init sets sBuildType; release builds log
 * nothing.
 */
public class LogUtil {

    private static final String DEFAULT_TAG = "LogUtil";

    public static String sBuildType = "release";

    private LogUtil() {
    }

    private static boolean isDebug() {
        return "debug".equals(sBuildType);
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (isDebug()) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }
}
