/*
 * Stand-in for the mini-program (swan) engine; small working replacement.
 */
package com.baidu.swan.apps.runtime;

/**
 * Values a running mini-program keeps by key while it runs.
 */
public class SwanAppGlobalVar {
    /**
     * The integer under key; no mini-program runs, so nothing is kept and def is answered.
     */
    public int getInteger(String key, int def) {
        return def;
    }
}
