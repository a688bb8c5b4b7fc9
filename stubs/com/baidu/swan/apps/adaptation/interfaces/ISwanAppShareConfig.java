/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

/**
 * The engine's ISwanAppShareConfig:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppShareConfig {

    /**
     * Whether menus offer a share button; no share channel here.
     */
    default boolean isShowShareBtn() {
        return false;
    }
}
