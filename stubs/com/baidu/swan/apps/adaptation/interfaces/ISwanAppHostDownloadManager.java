/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import com.baidu.swan.apps.api.module.file.IDownloadCallBack;
import org.json.JSONObject;
import android.app.Activity;

/**
 * The engine's ISwanAppHostDownloadManager:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppHostDownloadManager {
    default Object downloadToHost(String text, String text2, JSONObject jSONObject, IDownloadCallBack iDownloadCallBack) {
        return null;
    }

    default void openHostDownloadCenter() {
    }

    default Object openFile(Activity activity, String text, IDownloadCallBack iDownloadCallBack) {
        return null;
    }

    default Object queryFileInfo(String text, IDownloadCallBack iDownloadCallBack) {
        return null;
    }

    default String queryFilePath(String text) {
        return null;
    }
}
