package com.baidu.swan.utils;

/**
 * Stand-in for the mini-program engine's SwanAppMD5Utils (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppMD5Utils {
    public static Object toMd5(byte[] p0, boolean p1) { return null; }
}
