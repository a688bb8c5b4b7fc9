/*
 * Overrides the default sailor so-download adapter: isNeedDownload returns false, and showTips
 * calls its listener at once rather than showing a tip.
 */
package com.baidu.newbridge.application.swan;

import android.content.DialogInterface;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.swan.facade.requred.webview.adapter.DefaultSailorSoDownloadAdapter;

@Service
@Singleton
public class SailorSoDownloadAdapter extends DefaultSailorSoDownloadAdapter {
    @Override
    public void showTips(DialogInterface.OnClickListener listener) {
        // The listener receives a null dialog, with which set to 1.
        listener.onClick(null, 1);
    }

    @Override
    public boolean isNeedDownload() {
        return false;
    }
}
