package com.baidu.swan.apps.adaptation.interfaces;

/**
 * Stand-in for the mini-program engine's ISwanMemoryMonitor (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface ISwanMemoryMonitor {
    default int getMemoryLevel() { return 0; }

    default boolean isMemoryNormal() { return false; }
}
