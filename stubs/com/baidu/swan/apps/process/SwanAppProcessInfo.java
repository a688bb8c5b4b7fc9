package com.baidu.swan.apps.process;

/**
 * Stand-in for the mini-program engine's SwanAppProcessInfo: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class SwanAppProcessInfo {

}
