package com.baidu.swan.apps.ioc.interfaces;

/**
 * Stand-in for the mini-program engine's ISwanFaceLivenessConfig (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface ISwanFaceLivenessConfig {
    default String getHostFaceLicenseId() { return null; }
}
