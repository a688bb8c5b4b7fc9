package com.baidu.swan.apps.shortcut;

/**
 * Stand-in for the mini-program engine's SwanAppShortcutHelper: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class SwanAppShortcutHelper {

}
