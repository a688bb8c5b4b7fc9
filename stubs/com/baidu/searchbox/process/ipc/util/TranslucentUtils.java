/*
 * Stand-in for the host's process bridge utilities (com.baidu.searchbox.process.ipc):
 * turns an activity's translucent window opaque again.
 */
package com.baidu.searchbox.process.ipc.util;

import android.app.Activity;
import android.os.Build;

/**
 * Switches an activity's window between translucent and opaque.
 */
public final class TranslucentUtils {
    private TranslucentUtils() {
    }

    /**
     * Makes a translucent activity opaque (the system call exists from Android 11 on).
     */
    public static void convertFromTranslucent(Activity activity) {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(false);
        }
    }
}
