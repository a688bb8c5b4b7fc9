package com.baidu.swan.apps.event.message;

/**
 * Stand-in for the mini-program engine's SwanAppCommonMessage: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class SwanAppCommonMessage {

}
