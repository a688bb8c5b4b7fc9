/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import android.content.Context;
import com.baidu.swan.game.ad.downloader.interfaces.IDownloadCallback;
import com.baidu.swan.game.ad.downloader.model.DownloadParams;
import org.json.JSONObject;

/**
 * The engine's ISwanAppAdDownload:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppAdDownload {
    class DefaultSwanAppAdDownloadImpl implements ISwanAppAdDownload {
    }

    default boolean handleAdDownload(Context context, JSONObject jSONObject, DownloadParams.SwanAppDownloadType swanAppDownloadType, IDownloadCallback iDownloadCallback) {
        return false;
    }
}
