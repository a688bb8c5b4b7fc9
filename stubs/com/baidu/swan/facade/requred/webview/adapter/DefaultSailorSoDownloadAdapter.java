package com.baidu.swan.facade.requred.webview.adapter;

import android.content.DialogInterface;

/**
 * Stand-in for the mini-program engine's DefaultSailorSoDownloadAdapter (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class DefaultSailorSoDownloadAdapter {
    public void showTips(DialogInterface.OnClickListener listener) { }

    public boolean isNeedDownload() { return false; }
}
