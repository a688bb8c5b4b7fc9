/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.process.lifecycle;

/**
 * Watches whether the main process shows an activity.
 */
public final class MainProcessLifecycleObserver {
    private MainProcessLifecycleObserver() {
    }

    /**
     * Whether the main process is in the foreground; nothing is watched here, so false.
     */
    public static boolean isMainProcessForeground() {
        return false;
    }

    public static boolean hasSwanProcessForeground() {
        return false;
    }
}
