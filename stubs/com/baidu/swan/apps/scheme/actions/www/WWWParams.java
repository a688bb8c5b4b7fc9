/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.scheme.actions.www;

/**
 * The engine's WWWParams:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class WWWParams {

    public boolean enableNightMode;

    public boolean enableFontSize;

    public boolean hideLoadingBar;
}
