/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdprivate.extensions.account;

/**
 * The engine's SwanRealNameVerifyImpl_Factory:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanRealNameVerifyImpl_Factory {
    private static SwanRealNameVerifyImpl sInstance;

    public static synchronized SwanRealNameVerifyImpl get() {
        if (sInstance == null) {
            sInstance = new SwanRealNameVerifyImpl();
        }
        return sInstance;
    }
}
