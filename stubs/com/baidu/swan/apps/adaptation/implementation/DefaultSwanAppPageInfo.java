/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.implementation;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppPageInfo;
import com.baidu.swan.apps.runtime.SwanApp;

import org.json.JSONObject;

/**
 * Receives the page info a page posts; the default ignores it.
 */
public class DefaultSwanAppPageInfo implements ISwanAppPageInfo {
    @Override
    public void postPageInfo(SwanApp swanApp, JSONObject pageInfo) {
    }

    @Override
    public void notifyFavoriteResultToSwanProcess(String appKey, String wvCbId, boolean isSuccessful) {
    }

    @Override
    public void operateFavoriteInMainProcess(String appKey, String wvCbId, String errMsg) {
    }
}
