/*
 * Stand-in for the client-update SDK logger.
 */
package com.baidu.util;

import android.content.Context;

/**
 * The update SDK's logger; with sysoLog on it also prints to the console.
 */
public final class LogUtil {
    private static LogUtil instance;

    private boolean sysoLog;

    private LogUtil() {
    }

    public static synchronized LogUtil getInstance(Context context) {
        if (instance == null) {
            instance = new LogUtil();
        }
        return instance;
    }

    public void setSysoLog(boolean sysoLog) {
        this.sysoLog = sysoLog;
    }
}
