/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.impl.logsystem;

/**
 * The engine's SwanAppLogSystemImpl_Factory:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppLogSystemImpl_Factory {
    private static SwanAppLogSystemImpl sInstance;

    public static synchronized SwanAppLogSystemImpl get() {
        if (sInstance == null) {
            sInstance = new SwanAppLogSystemImpl();
        }
        return sInstance;
    }
}
