/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.downloader.interfaces;

import com.baidu.swan.game.ad.downloader.model.DownloadState;

public interface IDownloadCallback {
    void onStateChange(DownloadState state, int progress);

    void onProgressChange(int progress);

    void onInstall();

    String onAppOpen();

    void onPackageNameChange(String packageName);

    void onShowButton(boolean isShow);
}
