package com.baidu.swan.apps.api.base;

/**
 * Stand-in for the mini-program engine's ISwanApiContext (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface ISwanApiContext {

}
