/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.launch.utils;

import com.baidu.swan.pms.model.PMSAppInfo;

/**
 * Launch helpers of the engine.
 */
public final class SwanAppLaunchUtils {
    private SwanAppLaunchUtils() {
    }

    /**
     * Whether the app's main package is on disk; no package is ever installed here.
     */
    public static boolean hasLocalSwanAppMainFile(PMSAppInfo appInfo) {
        return false;
    }
}
