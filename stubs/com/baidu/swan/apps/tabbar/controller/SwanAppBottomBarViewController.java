/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.tabbar.controller;

public class SwanAppBottomBarViewController {
    public boolean closeBottomBar(boolean flag) {
        return false;
    }

    public void openBottomBar(boolean flag) {
    }

    public int getBottomBarHeight() {
        return 0;
    }

    /**
     * The bottom tab bar's view; no tab bar is shown here.
     */
    public android.view.View getBottomTabLayout() {
        return null;
    }
}
