/*
 * Fallback AI call: clearAiCallCallbacks does nothing, and startAiCall answers at once with a
 * failed SwanApiResult. Both methods first offer the call to the static $ic interceptor, and a
 * non-null result skips the default body.
 */
package com.baidu.swan.apps.adaptation.implementation;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import com.baidu.swan.apps.adaptation.interfaces.ISwanAiCall;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public final class DefaultSwanAiCall implements ISwanAiCall {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultSwanAiCall() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void clearAiCallCallbacks() {
        Interceptable interceptable = $ic;
        // The default registers no callbacks, so there is nothing to clear; the method returns
        // whether or not the interceptor handled it.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            return;
        }
    }

    @Override
    public void startAiCall(Activity activity, JSONObject params, Function1<? super SwanApiResult, Unit> callback) {
        Interceptable interceptable = $ic;
        // When the default runs, the callback is invoked on the calling thread before startAiCall
        // returns.
        if (interceptable == null || interceptable.invokeLLL(1048577, this, activity, params, callback) == null) {
            // Intrinsics.checkNotNullParameter throws on the first null argument, before the
            // callback is reached, so a null argument never leads to the 1001 result.
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(params, "params");
            Intrinsics.checkNotNullParameter(callback, "callback");
            // Without an interceptor this always fails at once with code 1001. The arguments are
            // passed to Intrinsics.checkNotNullParameter, but params is never otherwise read.
            callback.invoke(new SwanApiResult(1001));
        }
    }
}
