/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

/**
 * The engine's ISwanAppLifecycle:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppLifecycle {
    /**
     * The app is leaving (back press, close); the host is told nothing here.
     */
    default void onAppExit(android.app.Activity activity, int from, com.baidu.swan.apps.launch.model.SwanAppLaunchInfo<?> launchInfo) {
    }

    default void onAppDestroy() {
    }
}
