package com.baidu.swan.apps.page.model;

/**
 * Stand-in for the mini-program engine's SwanAppPageInfo: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class SwanAppPageInfo {

}
