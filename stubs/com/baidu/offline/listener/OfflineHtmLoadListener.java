/*
 * Stand-in for the offline H5 package module, whose missing parts no registry serves.
 */
package com.baidu.offline.listener;

import com.baidu.offline.model.OfflineDataModel;

/**
 * Told when an offline package was downloaded or read from the cache.
 */
public interface OfflineHtmLoadListener {
    void download(OfflineDataModel model);

    void loadCache(String result);
}
