package com.baidu.swan.utils;

/**
 * Stand-in for the mini-program engine's DeviceInfoUtils (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class DeviceInfoUtils {
    public static Object getOsVersion() { return null; }
}
