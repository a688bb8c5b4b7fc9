/*
 * Stand-in for the inter-process delegation SDK of the mini-program engine host.
 */
package com.baidu.searchbox.process.ipc.util;

import android.app.Activity;

/**
 * Turns a translucent window opaque again (the half-screen host does so on Android 8.0).
 */
public final class TranslucentUtils {
    private TranslucentUtils() {
    }

    public static void convertFromTranslucent(Activity activity) {
        if (activity != null) {
            activity.setTranslucent(false);
        }
    }
}
