/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.ioc.interfaces;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import org.json.JSONObject;
import com.baidu.swan.game.ad.downloader.interfaces.IDownloadCallback;
import com.baidu.swan.game.ad.downloader.model.DownloadParams;
import android.view.View;
import android.content.Intent;

public interface IAdHelper {
    Uri geProviderUriForFile(Context context, File file);

    String getAppId();

    String getAppKey();

    String getCUID();

    String getCookieFromDomain(String domain);

    String getEqId();

    JSONObject getExtJSon();

    String getHostName();

    String getIMEI();

    int getNotchHeight();

    String getPrivacyMode();

    String getScene();

    int getScreenDisplayHeight();

    int getScreenDisplayWidth();

    String getSdkVersion();

    boolean handleAdDownload(Context context, JSONObject data, DownloadParams.SwanAppDownloadType downloadType, IDownloadCallback callback);

    boolean isViewCoveredByCamera(View view);

    boolean openApp(Context context, Intent intent, String pkgName, String cls, String url);

    String processWebViewUA(String ua);
}
