package com.baidu.swan.apps.ioc.interfaces;

/**
 * Stand-in for the mini-program engine's ISwanAppPadDevice (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface ISwanAppPadDevice {
    default boolean isFitPad() { return false; }
}
