/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.abtest.empty;

/**
 * The engine's SwanAppAbTestImpl_Factory:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppAbTestImpl_Factory {
    private static SwanAppAbTestImpl sInstance;

    public static synchronized SwanAppAbTestImpl get() {
        if (sInstance == null) {
            sInstance = new SwanAppAbTestImpl();
        }
        return sInstance;
    }
}
