/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.stability;

import android.content.Context;

public class SwanAppStabilityDataUtil {
    public static boolean isAutoObtainEnabled() {
        return false;
    }

    public static boolean canObtainDataState() {
        return false;
    }

    public static boolean canStabilityProfile() {
        return false;
    }

    public static void stopObtainData(boolean flag) {
    }

    public static void startObtainData(Context context) {
    }
}
