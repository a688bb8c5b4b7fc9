package com.baidu.swan.apps.api.base;

/**
 * Stand-in for the mini-program engine's ISwanApiContext: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public interface ISwanApiContext {

}
