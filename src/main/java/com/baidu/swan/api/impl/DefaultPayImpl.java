/*
 * Supplies ISwanAppPay with pay entry points that carry out no payment themselves. Each one
 * forwards the caller's context or activity, its order data (a string or a JSONObject) and the
 * PayCallback to the static Interceptable in $ic via invokeLLL. When $ic is null the call returns
 * at once and this class never invokes the PayCallback, so a caller waiting on it gets no result.
 * The constructor asks $ic through invokeUnInit whether to run invokeInitBody.
 */
package com.baidu.swan.api.impl;

import android.app.Activity;
import android.content.Context;

import com.baidu.payment.callback.PayCallback;
import com.baidu.swan.api.interfaces.ISwanAppPay;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class DefaultPayImpl implements ISwanAppPay {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultPayImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // invokeInitBody is reached only when bit 1 of the flag set by invokeUnInit is on, and
            // this is recorded as thisArg first.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void aliPay(Activity activity, String str, PayCallback payCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Each of the six pay methods passes its own constant, counting up from this one in
            // declaration order, and the arguments go through unchanged.
            interceptable.invokeLLL(1048576, this, activity, str, payCallback);
        }
    }

    @Override
    public void aliZhiMaPay(Context context, JSONObject jSONObject, PayCallback payCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLLL(1048577, this, context, jSONObject, payCallback);
        }
    }

    @Override
    public void baiduPay(Activity activity, String str, PayCallback payCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLLL(1048578, this, activity, str, payCallback);
        }
    }

    @Override
    public void decpPay(Context context, JSONObject jSONObject, PayCallback payCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLLL(1048579, this, context, jSONObject, payCallback);
        }
    }

    @Override
    public void weChatMiniProgramPay(Context context, JSONObject jSONObject, PayCallback payCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLLL(1048580, this, context, jSONObject, payCallback);
        }
    }

    @Override
    public void weChatPay(Context context, JSONObject jSONObject, PayCallback payCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLLL(1048581, this, context, jSONObject, payCallback);
        }
    }
}
