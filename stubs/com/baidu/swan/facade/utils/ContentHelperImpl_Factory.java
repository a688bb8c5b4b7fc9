/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.facade.utils;

/**
 * The engine's ContentHelperImpl_Factory:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class ContentHelperImpl_Factory {
    private static ContentHelperImpl sInstance;

    public static synchronized ContentHelperImpl get() {
        if (sInstance == null) {
            sInstance = new ContentHelperImpl();
        }
        return sInstance;
    }
}
