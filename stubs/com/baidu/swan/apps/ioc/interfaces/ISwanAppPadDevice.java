package com.baidu.swan.apps.ioc.interfaces;

/**
 * Stand-in for the mini-program engine's ISwanAppPadDevice: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public interface ISwanAppPadDevice {

}
