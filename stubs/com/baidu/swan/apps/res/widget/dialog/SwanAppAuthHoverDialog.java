package com.baidu.swan.apps.res.widget.dialog;

/**
 * Stand-in for the mini-program engine's SwanAppAuthHoverDialog (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppAuthHoverDialog {

}
