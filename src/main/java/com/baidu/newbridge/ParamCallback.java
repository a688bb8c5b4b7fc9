/*
 * Callback that captures the context of one LLM API call: the API object, API name, app, activity,
 * JSON params and handler. It forwards all of them, together with the delivered result cast to
 * TaskResult, to AbsSwanLLMApi$handleParseCommonParam$1.a.
 */
package com.baidu.newbridge;

import android.app.Activity;

import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.llm.api.AbsSwanLLMApi;
import com.baidu.swan.apps.llm.api.AbsSwanLLMApi$handleParseCommonParam$1;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import org.json.JSONObject;

public final class ParamCallback implements TypedCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AbsSwanLLMApi api;
    public final String apiName;
    public final Activity activity;
    public final SwanBaseApi.CommonApiHandler handler;
    public final JSONObject params;
    public final SwanApp swanApp;

    public ParamCallback(AbsSwanLLMApi absSwanLLMApi, String str, SwanApp swanApp, Activity activity, JSONObject jSONObject, SwanBaseApi.CommonApiHandler commonApiHandler) {
        this.api = absSwanLLMApi;
        this.apiName = str;
        this.swanApp = swanApp;
        this.activity = activity;
        this.params = jSONObject;
        this.handler = commonApiHandler;
    }

    @Override
    public final void onCallback(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // The cast assumes the callback always receives a TaskResult; any other type makes it
            // throw ClassCastException.
            AbsSwanLLMApi$handleParseCommonParam$1.a(this.api, this.apiName, this.swanApp, this.activity, this.params, this.handler, (TaskResult) obj);
        }
    }
}
