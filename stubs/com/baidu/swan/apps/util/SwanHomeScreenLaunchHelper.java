/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

/**
 * The engine's SwanHomeScreenLaunchHelper:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanHomeScreenLaunchHelper {
}
