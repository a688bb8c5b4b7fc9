/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.publisher;

import com.baidu.swan.apps.SwanAppLibConfig;

/**
 * Top-level values of the engine's publisher.
 */
public final class PublishParamsKt {
    private PublishParamsKt() {
    }

    public static boolean getDEBUG() {
        return SwanAppLibConfig.DEBUG;
    }
}
