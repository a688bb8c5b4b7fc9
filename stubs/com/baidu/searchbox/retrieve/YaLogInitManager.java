/*
 * Stand-in for the YaLog (retrievable log) SDK initializer.
 */
package com.baidu.searchbox.retrieve;

import android.util.Log;

/**
 * Starts the YaLog logger of this process.
 */
public class YaLogInitManager {
    private static final YaLogInitManager INSTANCE = new YaLogInitManager();

    private boolean initialized;

    public static YaLogInitManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initYaLog(boolean isMainProcess, boolean enableMmap, boolean enableUpload, String appId) {
        if (initialized) {
            return;
        }
        initialized = true;
        Log.i("YaLog", "init app=" + appId + " main=" + isMainProcess);
    }
}
