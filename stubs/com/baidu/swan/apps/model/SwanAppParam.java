package com.baidu.swan.apps.model;

/**
 * Stand-in for the mini-program engine's SwanAppParam: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class SwanAppParam {

}
