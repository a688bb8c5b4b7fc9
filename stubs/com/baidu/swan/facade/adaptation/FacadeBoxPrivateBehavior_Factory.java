/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.facade.adaptation;

/**
 * The engine's FacadeBoxPrivateBehavior_Factory:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class FacadeBoxPrivateBehavior_Factory {
    private static FacadeBoxPrivateBehavior sInstance;

    public static synchronized FacadeBoxPrivateBehavior get() {
        if (sInstance == null) {
            sInstance = new FacadeBoxPrivateBehavior();
        }
        return sInstance;
    }
}
