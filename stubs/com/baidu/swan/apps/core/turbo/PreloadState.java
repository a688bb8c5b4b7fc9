/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.turbo;

/**
 * How far the engine runtime's preload got.
 */
public enum PreloadState {
    UNKNOWN,
    LOADING,
    LOADED,
    LOAD_FAILED
}
