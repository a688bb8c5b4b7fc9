/*
 * Sends ad conversion logs tied to a download. updateInfo stores a click id and sends action "1".
 * onStateChange sends action "2" when the state changes to DOWNLOADED. mDownloadState starts at
 * NOT_START and holds the last reported state. Other callback hooks do nothing.
 */
package com.baidu.swan.game.ad.downloader;

import android.content.Context;

import com.baidu.swan.game.ad.downloader.interfaces.IDownloadCallback;
import com.baidu.swan.game.ad.downloader.model.DownloadState;
import com.baidu.swan.game.ad.entity.AdElementInfo;
import com.baidu.swan.game.ad.interfaces.IHttpRequest;
import com.baidu.swan.game.ad.statistics.AdReportInfo;
import com.baidu.swan.game.ad.statistics.GdtAdStatisticsManager;

public class GdtAdDownloadCallback implements IDownloadCallback {
    public String mClickId;
    public Context mContext;
    public DownloadState mDownloadState;
    public AdElementInfo mAdInstanceInfo;
    public IHttpRequest mRequest;

    public GdtAdDownloadCallback(Context context, AdElementInfo adElementInfo, IHttpRequest iHttpRequest) {
        this.mDownloadState = DownloadState.NOT_START;
        this.mContext = context;
        this.mAdInstanceInfo = adElementInfo;
        this.mRequest = iHttpRequest;
    }

    /**
     * Builds a report from the current click id and the given action code, then passes it with the
     * ad info and request to the statistics manager.
     */
    private void sendConversionLog(String type) {
        AdReportInfo adReportData = new AdReportInfo();
        adReportData.mClickId = this.mClickId;
        adReportData.mConversionAction = type;
        GdtAdStatisticsManager.sendConversionLog(adReportData, this.mAdInstanceInfo, this.mRequest);
    }

    /**
     * The click id is stored before logging, so both this "1" log and any later "2" log carry it.
     * Without this call, a "2" log carries a null click id.
     */
    public void updateInfo(String clickId) {
        this.mClickId = clickId;
        sendConversionLog("1");
    }

    @Override
    public void onShowButton(boolean show) {
    }

    @Override
    public void onProgressChange(int progress) {
    }

    @Override
    public void onPackageNameChange(String packageName) {
    }

    @Override
    public void onStateChange(DownloadState state, int errorCode) {
        // Only a new state counts. DOWNLOADED reported twice in a row sends "2" once, but
        // DOWNLOADED, then another state, then DOWNLOADED again sends it twice. The errorCode is
        // not read.
        if (this.mDownloadState != state) {
            if (state == DownloadState.DOWNLOADED) {
                sendConversionLog("2");
            }
            this.mDownloadState = state;
        }
    }

    @Override
    public void onInstall() {
    }

    public void release() {
    }

    @Override
    public String onAppOpen() {
        return null;
    }
}
