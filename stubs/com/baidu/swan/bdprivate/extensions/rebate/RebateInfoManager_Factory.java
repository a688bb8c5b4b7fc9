/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdprivate.extensions.rebate;

/**
 * The engine's RebateInfoManager_Factory:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class RebateInfoManager_Factory {
    private static RebateInfoManager sInstance;

    public static synchronized RebateInfoManager get() {
        if (sInstance == null) {
            sInstance = new RebateInfoManager();
        }
        return sInstance;
    }
}
