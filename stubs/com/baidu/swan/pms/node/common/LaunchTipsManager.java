package com.baidu.swan.pms.node.common;

/**
 * Stand-in for the mini-program engine's LaunchTipsManager (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class LaunchTipsManager {
    public static LaunchTipsManager getInstance() { return null; }

    public Object getDialogTipMsg(long p0, boolean p1) { return null; }
}
