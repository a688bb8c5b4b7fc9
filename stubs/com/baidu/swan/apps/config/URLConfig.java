package com.baidu.swan.apps.config;

/**
 * Stand-in for the mini-program engine's URLConfig (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class URLConfig {
    public static Object getDeviceInfo() { return null; }

    public static void appendLaunchId(String p0) { }
}
