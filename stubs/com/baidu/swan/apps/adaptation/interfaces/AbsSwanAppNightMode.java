/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

/**
 * The engine's AbsSwanAppNightMode:
 * only the members the project's code implements or calls.
 */
public interface AbsSwanAppNightMode {

    /**
     * Whether night mode is on; the stand-in host has no night mode.
     */
    default boolean getNightModeSwitcherState() {
        return false;
    }
}
