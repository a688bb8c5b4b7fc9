/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.api.interfaces;

public interface ISwanAppClearCache {
    long calculateCacheSize();

    void clearCache();

    String getCacheDesc();

    String getDisplayName();

    boolean isCalculateCacheSize();

    boolean isDefaultSelected();

    void performDiskUsageLevelChanged(int oldLevel, int newLevel);
}
