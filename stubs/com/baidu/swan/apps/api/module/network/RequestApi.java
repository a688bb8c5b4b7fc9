/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.module.network;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.runtime.SwanApp;

import org.json.JSONObject;

/**
 * The engine's request API. No mini-program runs, so its network module is not here: a request
 * is refused, and since none is pending, no tag can be cancelled.
 */
public abstract class RequestApi extends AbsNetworkApi {
    public RequestApi(ISwanApiContext swanApiContext) {
        super(swanApiContext);
    }

    /**
     * One request: its parameters (url, method, header, data...) and how it is handled.
     */
    public static class Requesting {
        public final JSONObject params;
        public String callback;
        public String cancelTag;
        public boolean shouldExemptWebServerDomainSafeCheck;
        public boolean shouldAddFrameCookie;

        public Requesting(JSONObject params) {
            this.params = params;
        }
    }

    public SwanApiResult request(SwanApp swanApp, Requesting requesting) {
        return new SwanApiResult(1001, "request is not available");
    }

    public SwanApiResult cancelRequest(String params) {
        JSONObject jo = optParamsAsJo(params);
        if (jo == null) {
            return new SwanApiResult(STATUS_PARAMS_PARSE_FAIL, "parse fail");
        }
        return new SwanApiResult(202, "illegal cancelTag: " + jo.optString("cancelTag"));
    }
}
