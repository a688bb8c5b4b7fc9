/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.facade.bdtls;

/**
 * The engine's FacadeSwanAppPmsRequestImpl_Factory:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class FacadeSwanAppPmsRequestImpl_Factory {
    private static FacadeSwanAppPmsRequestImpl sInstance;

    public static synchronized FacadeSwanAppPmsRequestImpl get() {
        if (sInstance == null) {
            sInstance = new FacadeSwanAppPmsRequestImpl();
        }
        return sInstance;
    }
}
