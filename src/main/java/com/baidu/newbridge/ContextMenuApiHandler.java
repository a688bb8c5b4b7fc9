/*
 * Binds a CustomTextContextMenuApi and a ThrowableHandler into a SwanBaseApi.CommonApiHandler. Its
 * handle call passes the app, activity, JSON params and callback name unchanged to the static
 * CustomTextContextMenuApi.checkOrAuthorizeLongPressMenu, together with the two bound objects, and
 * returns that SwanApiResult.
 */
package com.baidu.newbridge;

import android.app.Activity;

import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.module.ui.menu.CustomTextContextMenuApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import org.json.JSONObject;

public final class ContextMenuApiHandler implements SwanBaseApi.CommonApiHandler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Handed to the menu check as its second argument on every handle call.
     */
    public final ThrowableHandler apiContext;
    public final CustomTextContextMenuApi menuApi;

    public ContextMenuApiHandler(CustomTextContextMenuApi menuApi, ThrowableHandler apiContext) {
        this.menuApi = menuApi;
        this.apiContext = apiContext;
    }

    @Override
    public final SwanApiResult handle(SwanApp swanApp, Activity activity, JSONObject params, String cb) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null interceptor result is returned in place of running the long-press menu
            // check.
            InterceptResult invokeLLLL = interceptable.invokeLLLL(1048576, this, swanApp, activity, params, cb);
            if (invokeLLLL != null) {
                return (SwanApiResult) invokeLLLL.objValue;
            }
        }
        return CustomTextContextMenuApi.checkOrAuthorizeLongPressMenu(this.menuApi, this.apiContext, swanApp, activity, params, cb);
    }
}
