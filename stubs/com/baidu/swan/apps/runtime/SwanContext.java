/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.runtime;

import android.app.Activity;

import com.baidu.swan.apps.framework.ISwanFrameContainer;

/**
 * The engine's runtime as the frame sees it: the running app and what it is bound to.
 */
public interface SwanContext {
    SwanApp getApp();

    /**
     * Whether an app is loaded in this runtime.
     */
    default boolean hasAppOccupied() {
        return getApp() != null;
    }

    default void bindActivity(Activity activity) {
    }

    default void bindSwanFrameContainer(ISwanFrameContainer container) {
    }
}
