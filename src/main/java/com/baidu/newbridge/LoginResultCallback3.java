/*
 * Holds the router model and Context given at creation and, when the router reports a result,
 * passes them with the result code and Intent to CheckLoginIntercept.handleLoginResult. Keeping
 * both as final fields carries the request's state over to the later callback; a non-null result
 * from interceptor $ic handles the call instead.
 */
package com.baidu.newbridge;

import android.content.Context;
import android.content.Intent;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.newbridge.module.config.CheckLoginIntercept;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LoginResultCallback3 implements ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BARouterModel model;
    public final Context context;

    public LoginResultCallback3(BARouterModel bARouterModel, Context context) {
        this.model = bARouterModel;
        this.context = context;
    }

    @Override
    public final void onResult(int n, Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048576, this, n, intent) != null) {
            return;
        }
        CheckLoginIntercept.handleLoginResult(this.model, this.context, n, intent);
    }
}
