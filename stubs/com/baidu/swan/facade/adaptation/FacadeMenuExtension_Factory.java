/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.facade.adaptation;

/**
 * The engine's FacadeMenuExtension_Factory:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class FacadeMenuExtension_Factory {
    private static FacadeMenuExtension sInstance;

    public static synchronized FacadeMenuExtension get() {
        if (sInstance == null) {
            sInstance = new FacadeMenuExtension();
        }
        return sInstance;
    }
}
