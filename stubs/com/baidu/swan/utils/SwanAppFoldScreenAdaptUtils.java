/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.utils;

import android.app.Activity;
import android.content.res.Configuration;

public class SwanAppFoldScreenAdaptUtils {
    public static int getFitWidth(int value, int value2) {
        return 0;
    }

    public static boolean isFoldableDevice() {
        return false;
    }

    public static boolean isFoldDeviceFullScreen(Activity activity) {
        return false;
    }

    public static boolean isFoldDeviceFullScreen(Configuration configuration) {
        return false;
    }

    public static int genFitWidth(Activity activity) {
        return 0;
    }

    public static int getScreenWidth(Activity activity) {
        return 0;
    }
}
