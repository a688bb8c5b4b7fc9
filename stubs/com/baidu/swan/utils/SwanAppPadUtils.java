/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.utils;

import android.app.Activity;
import android.content.res.Configuration;

public class SwanAppPadUtils {
    public static final SwanAppPadUtils INSTANCE = new SwanAppPadUtils();

    public static boolean isPadDevice() {
        return false;
    }

    public static boolean isPadLandscape(Activity activity) {
        return false;
    }

    public static boolean isPadLandscape(Configuration configuration) {
        return false;
    }
}
