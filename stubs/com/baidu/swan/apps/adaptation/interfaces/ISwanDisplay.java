package com.baidu.swan.apps.adaptation.interfaces;

/**
 * Stand-in for the mini-program engine's ISwanDisplay (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface ISwanDisplay {
    default String getDisplayMode() { return null; }

    default String getOrientation() { return null; }

    default String getDeviceType() { return null; }

    default String getRunMode() { return null; }
}
