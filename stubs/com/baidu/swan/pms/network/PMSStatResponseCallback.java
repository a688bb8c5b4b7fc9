/*
 * Stand-in for the mini-program (swan) engine's package-manager (PMS) response callback.
 */
package com.baidu.swan.pms.network;

import com.baidu.searchbox.http.callback.StatResponseCallback;

import org.json.JSONObject;

/**
 * Hears how one package-manager request goes, with its statistics.
 */
public abstract class PMSStatResponseCallback<T> extends StatResponseCallback<T> {
    public abstract void onStart();

    public abstract void onSuccess(T response, int statusCode);

    public abstract void onFail(Exception e);

    public abstract void onStatRecord(String pageType, String pageInfo, JSONObject content);
}
