/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.facade.extension;

/**
 * The engine's SwanAppExtendSchemeImpl_Factory:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppExtendSchemeImpl_Factory {
    private static SwanAppExtendSchemeImpl sInstance;

    public static synchronized SwanAppExtendSchemeImpl get() {
        if (sInstance == null) {
            sInstance = new SwanAppExtendSchemeImpl();
        }
        return sInstance;
    }
}
