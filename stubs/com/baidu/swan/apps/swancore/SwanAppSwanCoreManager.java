/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.swancore;

import com.baidu.swan.apps.swancore.model.SwanCoreVersion;

/**
 * The engine's JS core versions.
 */
public final class SwanAppSwanCoreManager {
    private SwanAppSwanCoreManager() {
    }

    /**
     * The version name of the given core; "0" when there is none.
     */
    public static String getSwanCoreVersionName(SwanCoreVersion version, int frameType) {
        return version == null || version.swanCoreVersionName == null ? "0" : version.swanCoreVersionName;
    }
}
