package com.baidu.swan.apps.util;

/**
 * Stand-in for the mini-program engine's SwanAppExecutorUtils: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class SwanAppExecutorUtils {

}
