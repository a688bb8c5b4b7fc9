package com.baidu.swan.apps.web;

/**
 * Stand-in for the mini-program engine's SwanWebModeUtils (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class SwanWebModeUtils {
    public static Object getWebModeSwanAppParam() { return null; }
}
