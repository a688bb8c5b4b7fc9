/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps;

/**
 * Build switches of the engine.
 */
public final class SwanAppLibConfig {
    public static final boolean DEBUG = false;

    private SwanAppLibConfig() {
    }
}
