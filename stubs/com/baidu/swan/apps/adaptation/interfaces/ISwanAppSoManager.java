package com.baidu.swan.apps.adaptation.interfaces;

/**
 * Stand-in for the mini-program engine's ISwanAppSoManager (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface ISwanAppSoManager {
    default String getV8SoDependentFile() { return null; }

    default String[] getV8SoDependentLibNames() { return null; }

    default boolean isNeedV8SoDependentFile() { return false; }
}
