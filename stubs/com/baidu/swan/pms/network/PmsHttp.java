/*
 * Stand-in for the mini-program (swan) engine's package-manager (PMS) HTTP callbacks.
 */
package com.baidu.swan.pms.network;

import org.json.JSONObject;

/**
 * The package manager's HTTP calls.
 */
public final class PmsHttp {

    private PmsHttp() {
    }

    /**
     * Hears how one request goes.
     */
    public interface PmsHttpCallback {
        void onStart();

        void onSuccess(String responseString, int statusCode);

        void onFail(Exception e);

        void onStatRecord(String pageType, String pageInfo, JSONObject content);
    }
}
