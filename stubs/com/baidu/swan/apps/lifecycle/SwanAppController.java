/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.lifecycle;

import com.baidu.swan.apps.event.message.SwanAppBaseMessage;

import com.baidu.swan.apps.swancore.model.SwanCoreVersion;

import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;

import com.baidu.swan.apps.embed.page.ISwanPageManager;
import android.util.Pair;
import com.baidu.swan.apps.adaptation.webview.ISwanAppWebView;
import android.view.View;
import com.baidu.swan.apps.runtime.config.WindowConfig;
import com.baidu.swan.apps.runtime.config.SwanAppConfigData;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.core.fragment.SwanAppFragment;
import com.baidu.swan.apps.adaptation.webview.ISwanAppWebViewManager;
import com.baidu.swan.apps.adaptation.webview.ISwanAppSlaveManager;
import com.baidu.swan.apps.event.message.SwanAppCustomMessage;
import com.baidu.swan.apps.storage.filesystem.ISwanFilePaths;

/**
 * The engine's SwanAppController:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppController {
    private static final SwanAppController INSTANCE = new SwanAppController();

    public SwanAppFragment getTopSwanAppFragment() {
        return null;
    }

    /**
     * The page stack of the running app; no app runs here.
     */
    public ISwanPageManager getSwanPageManager() {
        return null;
    }

    public static SwanAppController getInstance() {
        return INSTANCE;
    }

    /**
     * The page path of the running app; no app runs here.
     */
    public String getCurSwanAppsPage() {
        return null;
    }

    /**
     * The version of the engine core; none is installed here.
     */
    public SwanCoreVersion getCoreVersion() {
        return null;
    }

    /**
     * Sends a message to the pages' JS; no page runs here, so it is dropped.
     */
    public void sendJSMessage(SwanAppBaseMessage message) {
    }

    /**
     * The id of the top page's web view; no page runs here.
     */
    public String getSlaveWebViewId() {
        return null;
    }

    /**
     * The URL of the running app's first page; no app runs here.
     */
    public String getFirstPageUrl() {
        return null;
    }

    public Pair<Integer, Integer> getCurWindowSafeSize() {
        return getCurScreenSize();
    }

    /** The device screen's width and height in pixels. */
    public Pair<Integer, Integer> getCurScreenSize() {
        android.util.DisplayMetrics metrics = com.baidu.searchbox.common.runtime.AppRuntime.getAppContext()
                .getResources().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }

    public ISwanAppSlaveManager getWebViewManager(String text) {
        return null;
    }

    public Object getBaseUrl() {
        return null;
    }

    public void requestCollectionPolicyStopFlag() {
    }

    public boolean isSupportDebug() {
        return false;
    }

    public static void release() {
    }

    public ISwanAppWebView getNgWebView() {
        return null;
    }

    public void exit() {
    }

    public View getBdWebViewBySlaveId(String text) {
        return null;
    }

    public ISwanFilePaths getSwanFilePaths() {
        return null;
    }

    public WindowConfig getPageWindowConfig(String text) {
        return null;
    }

    public SwanAppConfigData getConfigData() {
        return null;
    }

    public void showLoadingView() {
    }

    public void removeLoadingView() {
    }

    public SwanApp getSwanApp() {
        return null;
    }

    public void sendJSMessage(String text, SwanAppCustomMessage swanAppCustomMessage) {
    }
}
