package com.baidu.swan.apps.framework;

/**
 * Stand-in for the mini-program engine's ISwanFrameContainer (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface ISwanFrameContainer {
    default String getScreenStatus() { return null; }
}
