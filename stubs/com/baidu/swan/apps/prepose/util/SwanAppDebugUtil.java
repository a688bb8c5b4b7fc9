package com.baidu.swan.apps.prepose.util;

/**
 * Stand-in for the mini-program engine's SwanAppDebugUtil: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class SwanAppDebugUtil {

}
