/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.console;

import android.util.Log;

/**
 * The engine's log; lines meant for the log file go to the system log here.
 */
public final class SwanAppLog {
    private SwanAppLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logToFile(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void info(String text, String text2, String text3, boolean flag) {
    }

    public static void error(String text, String text2, String text3, Throwable throwable, boolean flag) {
    }

    public static void warn(String text, String text2, String text3, Object value, boolean flag) {
    }

    public static void logToFile(String text, String text2, Throwable throwable) {
    }

    public static void d(String tag, Object msg) {
        d(tag, String.valueOf(msg));
    }
}
