package com.baidu.swan.apps.swancore;

/**
 * Stand-in for the mini-program engine's SwanAppSwanCoreManager (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppSwanCoreManager {

}
