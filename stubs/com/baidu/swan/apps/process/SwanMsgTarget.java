package com.baidu.swan.apps.process;

/**
 * Stand-in for the mini-program engine's SwanMsgTarget (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class SwanMsgTarget {
    public static final int SERVICE = 0;
}
