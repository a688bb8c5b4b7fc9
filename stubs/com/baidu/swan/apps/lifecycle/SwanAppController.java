/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.lifecycle;

import com.baidu.swan.apps.event.message.SwanAppBaseMessage;

import com.baidu.swan.apps.swancore.model.SwanCoreVersion;

import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;

import com.baidu.swan.apps.embed.page.ISwanPageManager;

/**
 * The engine's SwanAppController:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppController {
    private static final SwanAppController INSTANCE = new SwanAppController();

    public SwanAppBaseFragment getTopSwanAppFragment() {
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
}
