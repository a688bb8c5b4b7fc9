/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.swancore;

import com.baidu.swan.apps.swancore.model.SwanCoreVersion;
import com.baidu.searchbox.common.runtime.AppRuntime;
import java.io.File;

/**
 * The engine's JS core versions.
 */
public final class SwanAppSwanCoreManager {
    /**
     * The folder the engine core of the frame type (0 apps, 1 games) is kept in.
     */
    public static File getSwanCoreBaseDir(int frameType) {
        return new File(AppRuntime.getAppContext().getFilesDir(), frameType == 1 ? "aigames_core" : "aiapps_core");
    }

    private SwanAppSwanCoreManager() {
    }

    /**
     * The version name of the given core; "0" when there is none.
     */
    public static String getSwanCoreVersionName(SwanCoreVersion version, int frameType) {
        return version == null || version.swanCoreVersionName == null ? "0" : version.swanCoreVersionName;
    }

    public static SwanCoreVersion getSwanCoreVersion(int value) {
        return null;
    }

    public static String getSwanCoreVersionName(int value) {
        return null;
    }
}
