/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

/**
 * Stand-in for the mini-program engine's landscape-device settings (no mini-program runs here):
 * only what the project's code implements and calls.
 */
public interface ILandscapeDeviceConfig {

    /**
     * How a mini-program page is fitted on a landscape device.
     */
    enum AdaptationType {
        DEFAULT
    }

    AdaptationType DEFAULT_ADAPTION_TYPE = AdaptationType.DEFAULT;

    boolean adaptLandscapeDeviceEnabled();

    AdaptationType getAdaptationType();

    String getDebugOrientation();

    float getSwanAppContentRatio();
}
