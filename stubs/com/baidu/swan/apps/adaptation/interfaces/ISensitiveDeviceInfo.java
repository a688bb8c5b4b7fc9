package com.baidu.swan.apps.adaptation.interfaces;

/**
 * Stand-in for the mini-program engine's ISensitiveDeviceInfo (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface ISensitiveDeviceInfo {
    default boolean forbiddenSensitiveDeviceInfoInCeres() { return false; }

    default String getOsVersionForRequest() { return null; }

    default String getUtForRequest() { return null; }
}
