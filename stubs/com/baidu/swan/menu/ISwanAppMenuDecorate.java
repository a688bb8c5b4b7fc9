/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.menu;

public interface ISwanAppMenuDecorate {
    void decorateMenuView(MainMenuView mainMenuView, boolean flag);
}
