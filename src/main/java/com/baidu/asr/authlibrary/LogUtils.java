/*
 * Static info, error, warning and debug logging methods whose bodies are empty, so each call
 * discards its tag and message.
 */
package com.baidu.asr.authlibrary;

public class LogUtils {

    public static boolean isLog = true;

    public LogUtils() {
    }

    public static void i(String tag, String message) {
        // 此版本不输出日志
    }

    public static void e(String tag, String message) {
        // 此版本不输出日志
    }

    public static void w(String tag, String message) {
        // 此版本不输出日志
    }

    public static void d(String tag, String message) {
        // 此版本不输出日志
    }
}
