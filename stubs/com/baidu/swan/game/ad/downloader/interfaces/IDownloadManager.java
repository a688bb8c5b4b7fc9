/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.downloader.interfaces;

import com.baidu.swan.game.ad.downloader.model.DownloadInfo;

public interface IDownloadManager {
    void download(DownloadInfo downloadInfo);

    void remove(DownloadInfo downloadInfo);

    void pause(DownloadInfo downloadInfo);

    void resume(DownloadInfo downloadInfo);

    DownloadInfo getDownloadById(String text);

    void destroy();
}
