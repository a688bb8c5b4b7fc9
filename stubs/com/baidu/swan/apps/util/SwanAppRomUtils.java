/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import android.content.Context;
import android.app.Activity;
import android.view.View;

public class SwanAppRomUtils {
    public static int getNotchHeight(Context context) {
        return 0;
    }

    public static int getPortraitTopNotchHeight(Context context) {
        return 0;
    }

    public static boolean hasNotchInScreen(Context context) {
        return false;
    }

    public static boolean isViewCoveredByCamera(Activity activity, View view) {
        return false;
    }
}
