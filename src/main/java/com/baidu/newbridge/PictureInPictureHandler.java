/*
 * Wraps a PictureInPictureApi as a SwanBaseApi.CommonApiHandler. handle forwards the SwanApp,
 * Activity, JSON parameters and string argument, with the stored api, to the static
 * PictureInPictureApi.a and returns its SwanApiResult, unless the Interceptable in $ic returns
 * non-null for the call.
 */
package com.baidu.newbridge;

import android.app.Activity;

import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.module.system.PictureInPictureApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import org.json.JSONObject;

public final class PictureInPictureHandler implements SwanBaseApi.CommonApiHandler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PictureInPictureApi api;

    public PictureInPictureHandler(PictureInPictureApi pictureInPictureApi) {
        this.api = pictureInPictureApi;
    }

    @Override
    public final SwanApiResult handle(SwanApp swanApp, Activity activity, JSONObject jSONObject, String str) {
        InterceptResult invokeLLLL;
        Interceptable interceptable = $ic;
        // The interceptor's objValue is cast to SwanApiResult when it answers, otherwise the
        // static call supplies the result.
        return (interceptable == null || (invokeLLLL = interceptable.invokeLLLL(1048576, this, swanApp, activity, jSONObject, str)) == null) ? PictureInPictureApi.a(this.api, swanApp, activity, jSONObject, str) : (SwanApiResult) invokeLLLL.objValue;
    }
}
