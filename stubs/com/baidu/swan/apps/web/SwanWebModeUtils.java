package com.baidu.swan.apps.web;

/**
 * Stand-in for the mini-program engine's SwanWebModeUtils: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class SwanWebModeUtils {

}
