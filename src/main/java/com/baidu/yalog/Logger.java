package com.baidu.yalog;

import android.util.Log;

import androidx.annotation.NonNull;

import com.baidu.pyramid.annotation.tekes.StableApi;

/**
 * 定义log接口
 */
public abstract class Logger {

    /**
     * 输出c级别log
     *
     * @param tag       log tag
     * @param errorCode errorCode
     * @param message   message
     * @param extra     extra
     * @param arg       动态入参
     */
    public void c(String tag, int errorCode, String message, String extra, int... arg) {
        // The arg values are forwarded unchanged to the varargs log.
        log(tag, errorCode, message, extra, arg);
    }

    /**
     * 输出debug级别log
     *
     * @param tag     log tag
     * @param message message
     * @param extra   extra
     */
    @StableApi
    public void d(String tag, String message, String extra) {
        // The Android priority constant goes in the errorCode slot, through the four-argument log
        // with no arg values. e, i, v and w follow the same pattern.
        log(tag, Log.DEBUG, message, extra);
    }

    /**
     * 输出error级别log
     *
     * @param tag     log tag
     * @param message message
     * @param extra   extra
     */
    @StableApi
    public void e(String tag, String message, String extra) {
        log(tag, Log.ERROR, message, extra);
    }

    /**
     * 输出info级别log
     *
     * @param tag     log tag
     * @param message message
     * @param extra   extra
     */
    @StableApi
    public void i(String tag, String message, String extra) {
        log(tag, Log.INFO, message, extra);
    }

    /**
     * 以固定附加标记输出log
     *
     * @param message message
     */
    public void n(String message) {
        // Tag and message are null, errorCode is -1 and the args are the fixed pair 17, 18. The
        // caller's text travels as extra.
        log(null, -1, null, message, 17, 18);
    }

    /**
     * 同步输出log
     *
     * @param tag       log tag
     * @param errorCode errorCode
     * @param message   message
     * @param extra     extra
     */
    public abstract void logSync(String tag, int errorCode, String message, String extra);


    /**
     * 输出verbose级别log
     *
     * @param tag     log tag
     * @param message message
     * @param extra   extra
     */
    @StableApi
    public void v(String tag, String message, String extra) {
        log(tag, Log.VERBOSE, message, extra);
    }

    /**
     * 输出warn级别log
     *
     * @param tag     log tag
     * @param message message
     * @param extra   extra
     */
    @StableApi
    public void w(String tag, String message, String extra) {
        log(tag, Log.WARN, message, extra);
    }

    /**
     * 输出log
     *
     * @param tag       log tag
     * @param errorCode errorCode
     * @param message   message
     * @param extra     extra
     * @param arg       dynamic
     */
    public abstract void log(String tag, int errorCode, String message, String extra, int... arg);

    /**
     * 输出log
     *
     * @param tag       log tag
     * @param errorCode errorCode
     * @param message   message
     * @param extra     extra
     */
    public abstract void log(String tag, int errorCode, String message, String extra);

    /**
     * 提交runnable执行
     *
     * @param runnable runnable
     */
    public abstract void executeRunnable(@NonNull Runnable runnable);

    /**
     * 重新初始化
     */
    public abstract void reinitialize();

    /**
     * flush
     *
     * @param flushImmediately flushImmediately
     */
    @StableApi
    public abstract void flush(boolean flushImmediately);
}
