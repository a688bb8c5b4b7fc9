package com.baidu.swan.apps.event.message;

/**
 * Stand-in for the mini-program engine's SwanAppCommonMessage (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppCommonMessage {

}
