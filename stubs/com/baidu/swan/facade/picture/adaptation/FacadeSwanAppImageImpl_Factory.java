/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.facade.picture.adaptation;

/**
 * The engine's FacadeSwanAppImageImpl_Factory:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class FacadeSwanAppImageImpl_Factory {
    private static FacadeSwanAppImageImpl sInstance;

    public static synchronized FacadeSwanAppImageImpl get() {
        if (sInstance == null) {
            sInstance = new FacadeSwanAppImageImpl();
        }
        return sInstance;
    }
}
