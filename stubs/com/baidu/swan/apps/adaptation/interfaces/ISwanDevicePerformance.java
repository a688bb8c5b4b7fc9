package com.baidu.swan.apps.adaptation.interfaces;

/**
 * Stand-in for the mini-program engine's ISwanDevicePerformance (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface ISwanDevicePerformance {
    default boolean isLowPerformanceDevice() { return false; }

    default String getPerformanceLevel() { return null; }
}
