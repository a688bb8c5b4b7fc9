/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.app.Activity;

/**
 * Stand-in for the mini-program engine's activity helper: starts an activity, reporting failure.
 */
public final class SwanAppActivityUtils {

    private SwanAppActivityUtils() {
    }

    /**
     * Starts {@code intent}; false when the context is null or no activity handles it.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    public static boolean isActivityActive(Activity activity) {
        return false;
    }

    public static Object startActivitySafely(Activity activity, Intent intent, boolean flag, boolean flag2) {
        return null;
    }
}
