/*
 * Stand-in for the mini-game ad SDK's download manager interface (the SDK is not in the tree).
 */
package com.baidu.swan.game.ad.downloader.interfaces;

import com.baidu.swan.game.ad.downloader.model.DownloadInfo;

public interface IDownloadManager {
    void download(DownloadInfo info);

    void pause(DownloadInfo info);

    void resume(DownloadInfo info);

    void remove(DownloadInfo info);

    DownloadInfo getDownloadById(String id);

    void destroy();
}
