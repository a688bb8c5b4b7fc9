/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.facade.init;

import android.app.Application;

/**
 * Starts the engine with the application. There is no engine here, so nothing is started.
 */
public final class SwanAppInitHelper {
    private SwanAppInitHelper() {
    }

    public static void onApplicationCreate(Application application) {
    }

    public static void tryInitModules() {
    }
}
