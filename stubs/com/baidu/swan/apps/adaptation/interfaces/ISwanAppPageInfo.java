/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import com.baidu.swan.apps.runtime.SwanApp;

import org.json.JSONObject;

/**
 * The engine's ISwanAppPageInfo:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppPageInfo {
    void postPageInfo(SwanApp swanApp, JSONObject pageInfo);

    /**
     * Tells the mini-program process whether a page favorite succeeded.
     */
    void notifyFavoriteResultToSwanProcess(String appKey, String wvCbId, boolean isSuccessful);

    /**
     * Runs a page favorite in the main process.
     */
    void operateFavoriteInMainProcess(String appKey, String wvCbId, String errMsg);
}
