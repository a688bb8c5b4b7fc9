/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.lifecycle;

/**
 * Whether an app is in the foreground; none runs here.
 */
public final class SwanAppLifecycle {
    private static final SwanAppLifecycle INSTANCE = new SwanAppLifecycle();

    private SwanAppLifecycle() {
    }

    public static SwanAppLifecycle get() {
        return INSTANCE;
    }

    public boolean isForeground() {
        return false;
    }

    public void registerSelf() {
    }

    public void unRegisterSelf() {
    }

    public void setForeground(boolean flag) {
    }
}
