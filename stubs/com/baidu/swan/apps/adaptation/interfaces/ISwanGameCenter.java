package com.baidu.swan.apps.adaptation.interfaces;

import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.gamecenter.IGameCenterCallback;
import org.json.JSONObject;

/**
 * Stand-in for the mini-program engine's ISwanGameCenter (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface ISwanGameCenter {
    default SwanApiResult postMessage( String url,  JSONObject json,  IGameCenterCallback callback) { return null; }
}
