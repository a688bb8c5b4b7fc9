package com.baidu.swan.apps.process.messaging;

/**
 * Stand-in for the mini-program engine's SwanAppMessenger (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppMessenger {
    public static void get() { }
}
