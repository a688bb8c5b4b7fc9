/*
 * Stand-in for the offline H5 package module, whose missing parts no registry serves.
 */
package com.baidu.offline.listener;

/**
 * Told whether a page opened from the network or from an offline package.
 */
public interface OfflineWebViewListener {
    void netPageOpen();

    void offlinePageOpen(String url);

    void offlinePageError();
}
