package com.baidu.swan.apps.api.result;

/**
 * Stand-in for the mini-program engine's SwanApiResult: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class SwanApiResult {

}
