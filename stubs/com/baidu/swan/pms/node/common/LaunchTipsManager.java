/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.node.common;

/**
 * The tips the launch error dialog shows, which the engine gets from its server; none here, so
 * every error gets the plain default tip.
 */
public final class LaunchTipsManager {
    private static final LaunchTipsManager INSTANCE = new LaunchTipsManager();

    private LaunchTipsManager() {
    }

    public static LaunchTipsManager getInstance() {
        return INSTANCE;
    }

    public String getDialogTipMsg(long error, boolean isLingJingAgent) {
        return "打开失败，请稍后重试";
    }
}
