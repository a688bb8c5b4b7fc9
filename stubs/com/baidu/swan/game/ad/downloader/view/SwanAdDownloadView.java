/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.downloader.view;

import android.content.Context;
import com.baidu.swan.game.ad.downloader.interfaces.IDownloadCallback;
import com.baidu.swan.game.ad.downloader.interfaces.IDownloadView;
import com.baidu.swan.game.ad.downloader.model.DownloadParams;

public class SwanAdDownloadView {
    public IDownloadView create(Context context, DownloadParams downloadParams, IDownloadCallback iDownloadCallback) {
        return null;
    }
}
