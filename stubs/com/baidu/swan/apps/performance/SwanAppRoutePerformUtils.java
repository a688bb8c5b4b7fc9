/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.performance;

import com.baidu.swan.apps.core.slave.SwanAppSlavePool;

public class SwanAppRoutePerformUtils {
    public static void onPreloadCheckOk(SwanAppSlavePool.PreloadSlaveManager preloadSlaveManager, String text) {
    }
}
