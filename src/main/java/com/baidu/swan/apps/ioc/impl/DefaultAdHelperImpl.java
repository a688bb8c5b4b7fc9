/*
 * Supplies the ad module, through the IAdHelper interface, with host and device data taken from
 * the running mini app and its runtime services. It also forwards ad downloads and app launches to
 * those services. Most methods delegate in a single call. Those that read the current SwanApp
 * return an empty string or an empty JSON object when no app is loaded, instead of failing. The
 * class keeps no state of its own, so its methods can be called in any order.
 */
package com.baidu.swan.apps.ioc.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.swan.apps.SwanNative;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.launch.model.SwanAppProperties;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.ua.SwanAppUserAgent;
import com.baidu.swan.apps.util.SwanAppRomUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.util.SwanContentUtils;
import com.baidu.swan.game.ad.downloader.interfaces.IDownloadCallback;
import com.baidu.swan.game.ad.downloader.model.DownloadParams;
import com.baidu.swan.game.ad.ioc.interfaces.IAdHelper;

import java.io.File;

import org.json.JSONObject;

@Singleton
@Service
public class DefaultAdHelperImpl implements IAdHelper {
    public DefaultAdHelperImpl() {
    }

    @Override
    public Uri geProviderUriForFile(@NonNull Context context, @NonNull File file) {
        return SwanContentUtils.geProviderUriForFile(context, file);
    }

    @Override
    public String getAppId() {
        SwanApp app = SwanApp.get();
        return app != null ? app.id : "";
    }

    @Override
    public String getAppKey() {
        SwanApp app = SwanApp.get();
        return app != null ? app.getAppKey() : "";
    }

    @Override
    public String getCUID() {
        // The account runtime's device identity is preferred. When it is null or empty, whatever
        // the IMEI lookup returns is used instead.
        String uid = SwanAppRuntime.getSwanAppAccountRuntime().getDeviceIdentity(SwanAppRuntime.getAppContext());
        if (TextUtils.isEmpty(uid)) {
            uid = SwanAppUtils.getIMEI();
        }
        return uid;
    }

    @Override
    public String getCookieFromDomain(String domain) {
        return SwanAppRuntime.getCookieRuntime().createCookieManager().getCookie(domain);
    }

    @Override
    public String getEqId() {
        String eqId = "";
        SwanApp swanApp = SwanApp.getOrNull();
        if (swanApp != null) {
            // The eqid comes from the app's Baidu search object. When that key is absent,
            // optString's default gives an empty string.
            eqId = swanApp.getInfo().getBaiduSearchObject().optString("eqid", "");
        }
        return eqId;
    }

    @Override
    public JSONObject getExtJSon() {
        // This fresh empty object is what the method returns when no app is loaded, so callers get
        // an object rather than null in that case.
        JSONObject extObject = new JSONObject();
        SwanApp swanApp = SwanApp.getOrNull();
        if (swanApp != null) {
            extObject = swanApp.getInfo().getExtJSonObject();
        }
        return extObject;
    }

    @Override
    public String getHostName() {
        return SwanAppRuntime.getConfig().getHostName();
    }

    @Override
    public String getIMEI() {
        return SwanAppUtils.getIMEI();
    }

    @Override
    public int getNotchHeight() {
        return SwanAppRomUtils.getNotchHeight(AppRuntime.getAppContext());
    }

    @Override
    public String getPrivacyMode() {
        return SwanAppRuntime.getTeenModeRuntime().getPrivacyMode();
    }

    @Override
    public String getScene() {
        // The result stays empty when there is no app or no properties object. Otherwise the
        // launch source is reported as the scene.
        String launchFrom = "";
        SwanApp swanApp = SwanApp.getOrNull();
        if (swanApp != null) {
            SwanAppProperties properties = swanApp.getInfo();
            if (properties != null) {
                launchFrom = properties.getLaunchFrom();
            }
        }
        return launchFrom;
    }

    @Override
    public int getScreenDisplayHeight() {
        // The current screen size pair holds the width in first and the height in second. Height
        // reads second here, and the width method below reads first.
        return SwanAppController.getInstance().getCurScreenSize().second;
    }

    @Override
    public int getScreenDisplayWidth() {
        return SwanAppController.getInstance().getCurScreenSize().first;
    }

    @Override
    public String getSdkVersion() {
        return SwanNative.getVersion();
    }

    @Override
    public boolean handleAdDownload(@NonNull Context context, @NonNull JSONObject data, @NonNull DownloadParams.SwanAppDownloadType downloadType, @NonNull IDownloadCallback callback) {
        return SwanAppRuntime.getAppDownloadRuntime().handleAdDownload(context, data, downloadType, callback);
    }

    @Override
    public boolean isViewCoveredByCamera(View view) {
        // With no current activity there is nothing to check the view against, so the view is
        // reported as not covered.
        if (Swan.get().getActivity() != null) {
            return SwanAppRomUtils.isViewCoveredByCamera(Swan.get().getActivity(), view);
        }
        return false;
    }

    @Override
    public boolean openApp(Context context, Intent intent, String pkgName, String cls, String url) {
        // The ad open-app config is consulted first. When opening apps is not allowed, false is
        // returned and no launch is attempted.
        if (SwanAppRuntime.getAdOpenAppConfig().isAllowedOpenApp()) {
            return SwanAppRuntime.getAdOpenAppConfig().openApp(context, intent, pkgName, cls, url);
        }
        return false;
    }

    @Override
    public String processWebViewUA(String ua) {
        return SwanAppUserAgent.processWebViewUA(ua);
    }
}
