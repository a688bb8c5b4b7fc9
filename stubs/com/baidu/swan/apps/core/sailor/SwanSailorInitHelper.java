/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.sailor;

import android.content.Context;

/**
 * Starts the engine's web kernel (Sailor). No kernel is loaded here: it counts as started at
 * once, so a listener added is told right away.
 */
public final class SwanSailorInitHelper {
    private static SwanSailorInitHelper sInstance;

    private SwanSailorInitHelper() {
    }

    public static synchronized SwanSailorInitHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SwanSailorInitHelper();
        }
        return sInstance;
    }

    public void addBlinkInitListener(OnSailorInitListener listener) {
        if (listener != null) {
            listener.onInitFinished();
        }
    }

    /**
     * Told when the web kernel has started.
     */
    public interface OnSailorInitListener {
        void onInitFinished();
    }
}
