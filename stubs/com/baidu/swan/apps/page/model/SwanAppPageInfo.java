package com.baidu.swan.apps.page.model;

/**
 * Stand-in for the mini-program engine's SwanAppPageInfo (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppPageInfo {

}
