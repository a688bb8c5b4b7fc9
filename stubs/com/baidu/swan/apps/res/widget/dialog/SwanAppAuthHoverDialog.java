package com.baidu.swan.apps.res.widget.dialog;

/**
 * Stand-in for the mini-program engine's SwanAppAuthHoverDialog: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class SwanAppAuthHoverDialog {

}
