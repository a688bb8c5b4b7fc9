/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

/**
 * The engine's ISwanAppLogSystem:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppLogSystem {
    default void flush(boolean flag) {
    }
}
