/*
 * Captures an API object, an activity, JSON parameters and a string tag, so that a later
 * asynchronous result can be forwarded with that context. onCallback passes all four values, plus
 * the result, to the static SwanAiCallApi.a.
 */
package com.baidu.newbridge;

import android.app.Activity;

import com.baidu.swan.apps.llm.api.SwanAiCallApi;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import org.json.JSONObject;

public final class AiCallCallback implements TypedCallback {
    public static Interceptable $ic;
    public final SwanAiCallApi api;
    public final Activity activity;
    public final JSONObject params;
    public final String tag;
    public transient FieldHolder $fh;

    public AiCallCallback(SwanAiCallApi swanAiCallApi, Activity activity, JSONObject jSONObject, String str) {
        this.api = swanAiCallApi;
        this.activity = activity;
        this.params = jSONObject;
        this.tag = str;
    }

    @Override
    public final void onCallback(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // The callback payload is untyped, so it is cast to TaskResult here, and a non-null
            // object of any other type raises ClassCastException.
            SwanAiCallApi.a(this.api, this.activity, this.params, this.tag, (TaskResult) obj);
        }
    }
}
