/*
 * Stand-in for the mini-program (swan) engine's menu statistics; small working replacement that logs.
 */
package com.baidu.swan.apps.menu;

import android.util.Log;

/**
 * Records menu statistics events; there is no statistics server here, so they are logged.
 */
public final class SwanAppMenuHelper {
    private static final String TAG = "SwanAppMenuHelper";

    private SwanAppMenuHelper() {
    }

    public static void doUBCEventStatistic(String value) {
        Log.i(TAG, "menu event " + value);
    }
}
