/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

/**
 * The engine's ISensitiveDeviceInfo:
 * only the members the project's code implements or calls.
 */
public interface ISensitiveDeviceInfo {
    boolean forbiddenSensitiveDeviceInfoInCeres();

    String getOsVersionForRequest();

    String getUtForRequest();
}
