/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.facade.requred.webview.adapter;

import android.content.DialogInterface;

/**
 * The engine's DefaultSailorSoDownloadAdapter:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class DefaultSailorSoDownloadAdapter {
    public void showTips(DialogInterface.OnClickListener listener) {
    }

    public boolean isNeedDownload() {
        return false;
    }
}
