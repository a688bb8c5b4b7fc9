/*
 * Default user-duration reporting whose methods only validate their arguments and record nothing,
 * unless the static interceptor $ic handles the call. Each method offers its arguments to $ic
 * first. On a null result it runs Kotlin null checks, which throw for any null parameter and
 * otherwise just return.
 */
package com.baidu.swan.apps.adaptation.implementation;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.swan.apps.ioc.interfaces.IUBCUserDuration;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public final class DefaultUBCUserDuration implements IUBCUserDuration {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultUBCUserDuration() {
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
    public void addExt(String topic, String page, String type, JSONObject jSONObject) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLL(1048576, this, topic, page, type, jSONObject) == null) {
            // checkNotNullParameter throws NullPointerException naming the parameter when its
            // value is null. The checks run in order, so the first null argument is the one
            // reported.
            Intrinsics.checkNotNullParameter(topic, "topic");
            Intrinsics.checkNotNullParameter(page, "page");
            // The name given is "extType", so the error for a null type argument mentions extType
            // rather than type.
            Intrinsics.checkNotNullParameter(type, "extType");
            Intrinsics.checkNotNullParameter(jSONObject, "jsonObject");
        }
    }

    @Override
    public void pageEnd(String topic, String page) {
        Interceptable interceptable = $ic;
        // No state links pageStart to pageEnd, so unmatched or repeated calls have no effect
        // beyond the null checks.
        if (interceptable == null || interceptable.invokeLL(1048577, this, topic, page) == null) {
            Intrinsics.checkNotNullParameter(topic, "topic");
            Intrinsics.checkNotNullParameter(page, "page");
        }
    }

    @Override
    public void pageStart(String topic, String page) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, topic, page) == null) {
            Intrinsics.checkNotNullParameter(topic, "topic");
            Intrinsics.checkNotNullParameter(page, "page");
        }
    }
}
