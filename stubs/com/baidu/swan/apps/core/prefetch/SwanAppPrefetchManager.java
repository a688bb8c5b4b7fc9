/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.prefetch;

/**
 * The engine's prefetcher. No app runs here, so a prefetch event is dropped.
 */
public final class SwanAppPrefetchManager {
    private static final SwanAppPrefetchManager INSTANCE = new SwanAppPrefetchManager();

    private SwanAppPrefetchManager() {
    }

    public static SwanAppPrefetchManager getInstance() {
        return INSTANCE;
    }

    public void firePrefetchEvent(PrefetchEvent event) {
    }
}
