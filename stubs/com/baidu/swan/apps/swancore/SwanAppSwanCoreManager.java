package com.baidu.swan.apps.swancore;

/**
 * Stand-in for the mini-program engine's SwanAppSwanCoreManager: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class SwanAppSwanCoreManager {

}
