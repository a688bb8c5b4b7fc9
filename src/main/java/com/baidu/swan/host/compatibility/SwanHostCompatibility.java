/*
 * Provides a single shared instance that forwards map checks to the implementation from Ioc and
 * adds a preview check based on the host environment setting.
 */
package com.baidu.swan.host.compatibility;

import com.baidu.swan.apps.extcore.debug.DebugDataHelper;
import com.baidu.swan.apps.prepose.util.SwanAppDebugUtil;

public final class SwanHostCompatibility extends ISwanHostCompatibility.Delegating {
    public static final SwanHostCompatibility INSTANCE = new SwanHostCompatibility();

    private SwanHostCompatibility() {
        // The delegate is fetched only once, when INSTANCE is built during class initialization.
        super(Ioc.impl());
    }

    public final boolean isSwanPreviewAllowed() {
        return DebugDataHelper.intToBoolean(SwanAppDebugUtil.getPmsHostEnv());
    }
}
