package com.baidu.swan.apps.shortcut;

/**
 * Stand-in for the mini-program engine's SwanAppShortcutHelper (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppShortcutHelper {

}
