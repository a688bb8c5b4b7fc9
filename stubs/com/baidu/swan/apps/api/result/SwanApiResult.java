package com.baidu.swan.apps.api.result;

/**
 * Stand-in for the mini-program engine's SwanApiResult (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class SwanApiResult {

}
