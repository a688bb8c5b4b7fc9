package com.baidu.swan.apps.storage.sp;

/**
 * Stand-in for the mini-program engine's SwanAppSpHelper: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class SwanAppSpHelper {

}
