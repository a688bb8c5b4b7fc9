/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.framework;

/**
 * How an embedded mini-program frame looks: whether its menu is hidden and how far its action
 * bar sits from the top.
 */
public class SwanFrameConfig {
    public boolean isHideMenu;
    public int actionBarTopMargin;

    public String runtimeMode;
}
