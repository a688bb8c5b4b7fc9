/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.utils;

import android.os.Build;

/**
 * Stand-in for the mini-program engine's device-info helper: the OS version, read for real.
 */
public final class DeviceInfoUtils {

    private DeviceInfoUtils() {
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
