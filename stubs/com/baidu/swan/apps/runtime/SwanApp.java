/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.runtime;

import android.content.Context;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.swan.apps.account.SwanAppAccount;
import com.baidu.swan.apps.framework.ISwanFrameContainer;
import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.runtime.config.SwanAppConfigData;
import com.baidu.swan.apps.setting.SwanAppSetting;
import com.baidu.swan.apps.storage.filesystem.ISwanFilePaths;
import android.os.Bundle;
import com.baidu.swan.apps.process.messaging.client.SwanAppMessengerClient;

/**
 * A running mini-program. Nothing runs here, so the one the runtime hands out is empty: no id,
 * no name, empty launch info.
 */
public class SwanApp extends SwanWrapper {
    private final SwanAppLaunchInfo.Impl mInfo = new SwanAppLaunchInfo.Impl();
    private final SwanAppSetting mSetting = new SwanAppSetting();
    private final SwanAppAccount mAccount = new SwanAppAccount();
    private final SwanAppGlobalVar mGlobalVar = new SwanAppGlobalVar();

    public String getAppId() {
        return null;
    }

    public String getAppKey() {
        return null;
    }

    public String getName() {
        return null;
    }

    /**
     * The id of the app's current session; none runs here.
     */
    public String getSessionId() {
        return null;
    }

    /**
     * The frame showing the app; none here.
     */
    public ISwanFrameContainer getSwanFrameContainer() {
        return null;
    }

    /**
     * The user signed in to the app; nobody here.
     */
    public SwanAppAccount getAccount() {
        return mAccount;
    }

    public SwanAppGlobalVar getGlobalVar() {
        return mGlobalVar;
    }

    public SwanAppLaunchInfo.Impl getInfo() {
        return mInfo;
    }

    /**
     * The app's authorization settings.
     */
    public SwanAppSetting getSetting() {
        return mSetting;
    }

    public Context getApplicationContext() {
        return AppRuntime.getAppContext();
    }

    public boolean isWebModeStart() {
        return false;
    }

    /**
     * The running mini-program, or null: none runs here.
     */
    public static SwanApp getOrNull() {
        return null;
    }

    public SwanAppLaunchInfo.Impl getLaunchInfo() {
        return mInfo;
    }

    /**
     * The app's configuration; none is loaded here.
     */
    public SwanAppConfigData getConfig() {
        return null;
    }

    public String id;

    public ISwanFilePaths getSwanFilePaths() {
        return null;
    }

    public boolean isSwanGame() {
        return false;
    }

    public static SwanApp get() {
        return null;
    }

    public static final boolean DEBUG = false;

    public int pkgStatus() {
        return 0;
    }

    public int getFrameType() {
        return 0;
    }

    public boolean isWebPermit() {
        return false;
    }

    public boolean isWebModeForErrorPage() {
        return false;
    }

    public boolean available() {
        return false;
    }

    public void releaseWebViewMode(boolean flag) {
    }

    public void updateInfo(Bundle bundle) {
    }

    public void notifyWebModeStart() {
    }

    public static String getSwanAppId() {
        return null;
    }

    public boolean isAppInvisible() {
        return false;
    }

    public SwanAppMessengerClient getMsgClient() {
        return null;
    }

    public boolean isPkgMaintaining() {
        return false;
    }

    public String getUpdateTag() {
        return null;
    }

    public String getVersion() {
        return null;
    }

    public SwanApp getApp() {
        return null;
    }

    public boolean isTemplateReusedOnStartup() {
        return false;
    }
}
