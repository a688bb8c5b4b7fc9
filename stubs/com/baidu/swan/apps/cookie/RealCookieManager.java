package com.baidu.swan.apps.cookie;

/**
 * Stand-in for the mini-program engine's RealCookieManager: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public class RealCookieManager {

}
