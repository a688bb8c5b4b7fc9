package com.baidu.swan.apps.adaptation.interfaces;

/**
 * Stand-in for the mini-program engine's ILandscapeDeviceConfig (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface ILandscapeDeviceConfig {
    default boolean adaptLandscapeDeviceEnabled() { return false; }

    default AdaptationType getAdaptationType() { return null; }

    default String getDebugOrientation() { return null; }

    default float getSwanAppContentRatio() { return 0f; }
}
