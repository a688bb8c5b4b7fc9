/*
 * Build-flavor labels and environment checks. The flavor checks return fixed values that describe
 * an online release build and read no configuration.
 */
package com.baidu.newbridge.utils.function;

import android.os.Looper;

public class APP {


    public static final String FLAVOR_QA = "Qa_";

    public static final String FLAVOR_RD = "Rd_";

    public static final String FLAVOR_ONLINE = "Online_";

    public static final String FLAVOR_PREONLINE = "PreOnline_";

    public static final String DEBUG = "debug";

    public static final String RELEASE = "release";


    /**
     * 是否主线程
     */
    public static boolean isMainThread() {
        // A thread with no looper gets null from myLooper, so the result there is false.
        return Looper.getMainLooper() == Looper.myLooper();
    }


    /**
     * 是否为调试版
     */
    public static boolean isDebug() {
        return false;
    }

    /**
     * 是否为线上版
     */
    public static boolean isOnline() {
        return true;
    }

    /**
     * 是否为预发布
     */
    public static boolean isPreOnline() {
        return false;
    }

    /**
     * 是否为QA测试版
     */
    public static boolean isQa() {
        return false;
    }

    /**
     * 是否为研发测试版
     */
    public static boolean isRd() {
        return false;
    }

    public static boolean isRelease() {
        return true;
    }

}
