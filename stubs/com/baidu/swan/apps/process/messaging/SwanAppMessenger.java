package com.baidu.swan.apps.process.messaging;

/**
 * Stand-in for the mini-program engine's SwanAppMessenger: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class SwanAppMessenger {

}
