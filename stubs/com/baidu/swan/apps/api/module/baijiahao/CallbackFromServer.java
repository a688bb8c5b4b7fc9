/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.module.baijiahao;

import org.json.JSONObject;

public interface CallbackFromServer {
    void onSuccess(JSONObject jSONObject);

    void onFail();
}
