/*
 * Keeps the auto-sign API and two strings captured at construction, and passes them with a login
 * result code to a static login-result handler, so the auto-sign request can go on once login
 * reports back.
 */
package com.baidu.newbridge;

import com.baidu.swan.apps.account.OnSwanAppLoginResultListener;
import com.baidu.swan.apps.pay.autosign.GetAutoSignInfoApi;
import com.baidu.swan.apps.pay.autosign.GetAutoSignInfoApi$requestAutoSign$1$handle$1;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AutoSignLoginListener implements OnSwanAppLoginResultListener {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
    public final GetAutoSignInfoApi api;
    public final String apiName;
    public final String swanApp;

    public AutoSignLoginListener(GetAutoSignInfoApi getAutoSignInfoApi, String str, String str2) {
        this.api = getAutoSignInfoApi;
        this.apiName = str;
        this.swanApp = str2;
    }

    @Override
    public final void onResult(int i) {
        Interceptable interceptable = $ic;
        // The int result code is passed on unchanged; a non-null interceptor result skips the
        // forwarding entirely.
        if (interceptable == null || interceptable.invokeI(1048576, this, i) == null) {
            GetAutoSignInfoApi$requestAutoSign$1$handle$1.onLoginResult(this.api, this.apiName, this.swanApp, i);
        }
    }
}
