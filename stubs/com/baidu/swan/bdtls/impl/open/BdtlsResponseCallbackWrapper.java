/*
 * Stand-in for the mini-program (swan) engine's encrypted-transport (bdtls) SDK response wrapper; bdtls is off here (PMSConstants), so nothing is decrypted: passes every event on to the
 * package manager's callback unchanged.
 */
package com.baidu.swan.bdtls.impl.open;

import com.baidu.swan.pms.network.PMSStatResponseCallback;
import com.baidu.swan.pms.network.PmsHttp;

import org.json.JSONObject;

/**
 * Hands a request's events to a {@link PmsHttp.PmsHttpCallback}.
 */
public class BdtlsResponseCallbackWrapper extends PMSStatResponseCallback<String> {

    private final PmsHttp.PmsHttpCallback callback;

    public BdtlsResponseCallbackWrapper(PmsHttp.PmsHttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onSuccess(String response, int statusCode) {
        if (callback != null) {
            callback.onSuccess(response, statusCode);
        }
    }

    @Override
    public void onFail(Exception e) {
        if (callback != null) {
            callback.onFail(e);
        }
    }

    @Override
    public void onStatRecord(String pageType, String pageInfo, JSONObject content) {
        if (callback != null) {
            callback.onStatRecord(pageType, pageInfo, content);
        }
    }
}
