/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdprivate.account;

/**
 * The engine's SwanAppAccountImpl_Factory:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppAccountImpl_Factory {
    private static SwanAppAccountImpl sInstance;

    public static synchronized SwanAppAccountImpl get() {
        if (sInstance == null) {
            sInstance = new SwanAppAccountImpl();
        }
        return sInstance;
    }
}
