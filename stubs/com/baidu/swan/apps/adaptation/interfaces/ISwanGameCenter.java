/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.gamecenter.IGameCenterCallback;

import org.json.JSONObject;

/**
 * The engine's ISwanGameCenter:
 * only the members the project's code implements or calls.
 */
public interface ISwanGameCenter {
    SwanApiResult postMessage(String url, JSONObject json, IGameCenterCallback callback);
}
