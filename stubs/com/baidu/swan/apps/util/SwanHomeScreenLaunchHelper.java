package com.baidu.swan.apps.util;

/**
 * Stand-in for the mini-program engine's SwanHomeScreenLaunchHelper (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class SwanHomeScreenLaunchHelper {

}
