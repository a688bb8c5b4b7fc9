package com.baidu.swan.apps.adaptation.interfaces;

/**
 * Stand-in for the mini-program engine's ISwanWebViewInspect (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface ISwanWebViewInspect {
    default boolean isInspectEnabled() { return false; }

    default void setInspectEnabled(boolean z) { }
}
