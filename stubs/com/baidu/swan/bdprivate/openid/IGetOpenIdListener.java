/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdprivate.openid;

import org.json.JSONObject;

public interface IGetOpenIdListener {
    void onSuccess(JSONObject params);

    void onFail(int errCode, String msg);
}
