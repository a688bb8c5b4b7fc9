/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.slave;

public interface SwanAppSlavePool {
    public static class PreloadSlaveManager {
    }

    public interface PreloadStatusCallback {
        void onReady();
    }
}
