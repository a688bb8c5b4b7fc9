/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.turbo;

import android.content.Intent;
import com.baidu.swan.apps.install.SwanAppBundleHelper;
import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.adaptation.webview.ISwanAppSlaveManager;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.event.message.SwanAppCommonMessage;
import com.baidu.swan.apps.adaptation.interfaces.IWebViewManagerFactory;
import android.content.Context;
import com.baidu.swan.apps.core.master.isolation.BasePreloadMasterManager;

public class SwanAppCoreRuntime {
    public static class PrepareStatusCallback {
        public void onReady(SwanAppCoreRuntime runtime) {
        }
    }

    public static class V8MasterSwitcher {
        public static void updateSwitcherForNext(Intent intent) {
        }
    }

    public static void release(boolean flag, boolean flag2) {
    }

    public static SwanAppCoreRuntime getInstance() {
        return null;
    }

    public boolean isRuntimeReady() {
        return false;
    }

    public String isMasterReady() {
        return null;
    }

    public Object isSlaveReady() {
        return null;
    }

    public static Context getContext() {
        return null;
    }

    public void handlePrepareRuntime(SwanAppCoreRuntime.PrepareStatusCallback prepareStatusCallback) {
    }

    public static final boolean DEBUG = false;

    public boolean mIsReleased;

    public void updateSwanCoreIfNeeded() {
    }

    public void updateExtensionCoreIfNeeded() {
    }

    public Object mSwanCoreVersion;

    public void prepareMaster(boolean flag) {
    }

    public void prepareSlave() {
    }

    public void handleFallbackCase() {
    }

    public boolean mIsHitByMaster;

    public Object mMasterLock;

    public boolean mIsMasterReady;

    public void dispatchPendingEvents() {
    }

    public void notifyPrepareStatusIfNeeded() {
    }

    public boolean mIsSlaveReady;

    public void launchFirstPage(SwanAppCoreRuntime swanAppCoreRuntime, SwanAppLaunchInfo swanAppLaunchInfo, SwanAppBundleHelper.SwanAppLoadInfo swanAppLoadInfo) {
    }

    public boolean checkAppReadyState() {
        return false;
    }

    public ISwanAppSlaveManager mSlaveManager;

    public void dispatchLaunchEvent(SwanApp swanApp, ISwanAppSlaveManager iSwanAppSlaveManager, String text, String text2, boolean flag) {
    }

    public BasePreloadMasterManager mMasterProvider;

    public Object sendJSMessage(SwanAppCommonMessage swanAppCommonMessage) {
        return null;
    }

    public void startWebModeUrl() {
    }

    public void startWebModeUrl(String text) {
    }

    public void startOpenWebViewUrl(String text) {
    }

    public IWebViewManagerFactory getWebViewManagerFactory() {
        return null;
    }

    /**
     * How far the runtime's preload got; nothing is preloaded here.
     */
    public static PreloadState sPreloadState = PreloadState.UNKNOWN;
}
