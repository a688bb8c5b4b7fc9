package com.baidu.swan.apps.core.sailor;

/**
 * Stand-in for the mini-program engine's SwanSailorHelper: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class SwanSailorHelper {

}
