/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.downloader.interfaces;

import com.baidu.swan.game.ad.downloader.model.DownloadState;
import com.baidu.swan.game.ad.downloader.model.DownloadParams;

public interface IDownloadView {
    Object getRealView();

    void updateState(DownloadState downloadState);

    void updateProgress(int value);

    void setViewTag(DownloadParams downloadParams);

    void updateLayout();

    void updateName(Object value);
}
