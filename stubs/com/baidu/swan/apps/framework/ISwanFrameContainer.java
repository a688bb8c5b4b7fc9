package com.baidu.swan.apps.framework;

/**
 * Stand-in for the mini-program engine's ISwanFrameContainer: only what the project's code calls. Nothing runs
 * mini-programs here; calls do nothing and answer empty values.
 */
public interface ISwanFrameContainer {

}
