package com.baidu.crm.utils.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class UIUtil {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private UIUtil() {
    }

    /**
     * Queues the runnable on the main thread, also when called from it.
     */
    public static void post(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }
}
