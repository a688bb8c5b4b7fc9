/*
 * Runs the auto-sign info request through the messenger delegation. execCall reads the token from
 * the incoming bundle and passes it to GetAutoSignInfoApi together with a callback bound to this
 * delegation. The reply is produced when that callback fills this delegation's result and finishes
 * it, not by execCall itself.
 */
package com.baidu.swan.apps.pay.autosign;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.swan.apps.process.delegate.delegation.SwanAppMessengerDelegation;
import com.baidu.swan.apps.util.SwanAppIntentUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class GetAutoSignInfoDelegation extends SwanAppMessengerDelegation {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public GetAutoSignInfoDelegation() {
        // Titan hotfix hook: a patch may take over the constructor body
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
    public void execCall(Bundle params) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, params) == null) {
            // This Kotlin null check throws NullPointerException on a null bundle before any
            // lookup starts.
            Intrinsics.checkNotNullParameter(params, "params");
            String token = SwanAppIntentUtils.safeGetString(params, "token");
            GetAutoSignInfoApi.Companion companion = GetAutoSignInfoApi.Companion;
            // If safeGetString yields null, this throws, and getAutoSignInfo is never called.
            Intrinsics.checkNotNullExpressionValue(token, "token");
            companion.getAutoSignInfo(token, new GetAutoSignInfoCallbackImpl(this));
        }
    }
}
