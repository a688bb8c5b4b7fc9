/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import java.util.concurrent.Executor;

/**
 * The engine's ISwanAppPreload:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppPreload {
    void preloadLibraries(Executor executor);

    void preloadLibraries(boolean isInBackground);

    boolean shouldWarmUpLocation();
}
