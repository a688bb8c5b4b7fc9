package com.baidu.swan.apps.adaptation.interfaces;

/**
 * Stand-in for the mini-program engine's IHostRelatedConfig (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface IHostRelatedConfig {
    default boolean dependOnT7() { return false; }
}
