/*
 * Stand-in for the host utility SDK.
 */
package com.baidu.android.util.concurrent;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread helpers.
 */
public class UiThreadUtils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }
}
