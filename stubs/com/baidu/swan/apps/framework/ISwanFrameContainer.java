/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.framework;

/**
 * The engine's ISwanFrameContainer:
 * only the members the project's code implements or calls.
 */
public interface ISwanFrameContainer {
    String getScreenStatus();
}
