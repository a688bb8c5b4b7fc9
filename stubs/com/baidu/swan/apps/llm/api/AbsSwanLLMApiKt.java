/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.llm.api;

import com.baidu.swan.apps.SwanAppLibConfig;

/**
 * Top-level values of the engine's LLM APIs.
 */
public final class AbsSwanLLMApiKt {
    private AbsSwanLLMApiKt() {
    }

    public static boolean getDEBUG() {
        return SwanAppLibConfig.DEBUG;
    }
}
