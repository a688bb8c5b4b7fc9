/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.facade.upload;

/**
 * The engine's BosManagerFacadeImpl_Factory:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class BosManagerFacadeImpl_Factory {
    private static BosManagerFacadeImpl sInstance;

    public static synchronized BosManagerFacadeImpl get() {
        if (sInstance == null) {
            sInstance = new BosManagerFacadeImpl();
        }
        return sInstance;
    }
}
