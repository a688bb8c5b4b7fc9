package com.baidu.swan.apps.adaptation.interfaces;

import java.util.concurrent.Executor;

/**
 * Stand-in for the mini-program engine's ISwanAppPreload (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface ISwanAppPreload {
    default void preloadLibraries( Executor executor) { }

    default void preloadLibraries(boolean isInBackground) { }

    default boolean shouldWarmUpLocation() { return false; }
}
