package com.baidu.swan.apps.adaptation.interfaces;

/**
 * Stand-in for the mini-program engine's ISwanAppMenuHeaderConfig (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface ISwanAppMenuHeaderConfig {
    default boolean canOpenAboutPage() { return false; }
}
