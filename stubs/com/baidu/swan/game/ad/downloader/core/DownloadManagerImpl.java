/*
 * Stand-in for the mini-game ad SDK's download manager (the SDK is not in the tree): ads fetch
 * nothing here, so it only keeps each download's state.
 */
package com.baidu.swan.game.ad.downloader.core;

import android.content.Context;

import com.baidu.swan.game.ad.downloader.interfaces.IDownloadManager;
import com.baidu.swan.game.ad.downloader.model.DownloadInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DownloadManagerImpl implements IDownloadManager {
    private static DownloadManagerImpl sInstance;

    private final Map<String, DownloadInfo> downloads = new LinkedHashMap<>();

    private DownloadManagerImpl() {
    }

    /** The one manager; the SDK's configuration (null for its defaults) is not used here. */
    public static synchronized IDownloadManager getInstance(Context context, Object config) {
        if (sInstance == null) {
            sInstance = new DownloadManagerImpl();
        }
        return sInstance;
    }

    @Override
    public synchronized void download(DownloadInfo info) {
        info.setStatus(DownloadInfo.STATUS_DOWNLOADING);
        downloads.put(info.getId(), info);
    }

    @Override
    public synchronized void pause(DownloadInfo info) {
        if (downloads.containsKey(info.getId())) {
            info.setStatus(DownloadInfo.STATUS_PAUSED);
        }
    }

    @Override
    public synchronized void resume(DownloadInfo info) {
        if (downloads.containsKey(info.getId())) {
            info.setStatus(DownloadInfo.STATUS_DOWNLOADING);
        }
    }

    @Override
    public synchronized void remove(DownloadInfo info) {
        downloads.remove(info.getId());
    }

    @Override
    public synchronized DownloadInfo getDownloadById(String id) {
        return downloads.get(id);
    }

    @Override
    public synchronized void destroy() {
        downloads.clear();
        sInstance = null;
    }
}
