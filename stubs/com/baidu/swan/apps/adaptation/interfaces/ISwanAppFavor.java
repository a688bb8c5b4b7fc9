/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

/**
 * The engine's ISwanAppFavor:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppFavor {
    default boolean isAllowFavor() {
        return false;
    }
}
