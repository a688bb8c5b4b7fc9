/*
 * Stand-in for the CPU booster SDK's native helper (a device feature): nothing is boosted; requests are
 * logged.
 */
package com.baidu.cpu.booster;

import android.content.Context;
import android.util.Log;

public class CpuBoosterHelper {
    private static final String TAG = "CpuBooster";
    private static boolean debug;

    public static void debugEnabled(boolean enabled) {
        debug = enabled;
    }

    public static void preInit(Context context) {
    }

    public static CpuBoosterHelper of(Context context) {
        return new CpuBoosterHelper();
    }

    public void startBooster(String business) {
        startBooster(business, 0);
    }

    public void startBooster(String business, int timeOutInMilliSeconds) {
        if (debug) {
            Log.d(TAG, "boost " + business + " (" + timeOutInMilliSeconds + " ms): not available");
        }
    }
}
