/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.launch.cache;

public class SwanAppCacheAPIManager {
    public static void setNightModeState(boolean flag) {
    }
}
