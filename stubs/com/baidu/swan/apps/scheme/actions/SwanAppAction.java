package com.baidu.swan.apps.scheme.actions;

/**
 * Stand-in for the mini-program engine's SwanAppAction: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class SwanAppAction {

}
