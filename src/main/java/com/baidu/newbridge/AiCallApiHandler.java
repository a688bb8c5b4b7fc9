/*
 * Answers a Swan API call by passing the held SwanAiCallApi instance, together with the app,
 * activity, JSON params and callback id it receives, to the static
 * SwanAiCallApi.checkAuthorizeAndStart.
 */
package com.baidu.newbridge;

import android.app.Activity;

import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.llm.api.SwanAiCallApi;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import org.json.JSONObject;

public final class AiCallApiHandler implements SwanBaseApi.CommonApiHandler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final SwanAiCallApi api;

    public AiCallApiHandler(SwanAiCallApi api) {
        this.api = api;
    }

    @Override
    public final SwanApiResult handle(SwanApp app, Activity activity, JSONObject params, String callbackId) {
        // When the interceptor returns a result, its objValue is cast to SwanApiResult and
        // returned directly, so checkAuthorizeAndStart is never reached for that call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(1048576, this, app, activity, params, callbackId);
            if (result != null) {
                return (SwanApiResult) result.objValue;
            }
        }
        return SwanAiCallApi.checkAuthorizeAndStart(api, app, activity, params, callbackId);
    }
}
