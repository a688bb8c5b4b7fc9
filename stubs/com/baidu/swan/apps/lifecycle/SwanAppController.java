package com.baidu.swan.apps.lifecycle;

/**
 * Stand-in for the mini-program engine's SwanAppController: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class SwanAppController {

}
