/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

/**
 * The engine's ISwanAppRuntimeConfig:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppRuntimeConfig {

    /**
     * The host app's name as the engine knows it; none here.
     */
    default String getHostName() {
        return null;
    }

    default String getSchemeHeader() {
        return null;
    }
}
