/*
 * Adapts a TypedCallback result to CustomTextContextMenuApi.handleTaskResult. It passes along the
 * api, menu name, Function1 callback and JSON params captured at construction.
 */
package com.baidu.newbridge;

import com.baidu.swan.apps.api.module.ui.menu.CustomTextContextMenuApi;
import com.baidu.swan.apps.setting.oauth.TaskResult;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import org.json.JSONObject;

public final class MenuResultCallback implements TypedCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CustomTextContextMenuApi api;
    public final Function1 callback;
    public final String name;
    public final JSONObject params;

    public MenuResultCallback(CustomTextContextMenuApi api, String name, Function1 callback, JSONObject params) {
        this.api = api;
        this.name = name;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void onCallback(Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, result) == null) {
            // The result is cast to TaskResult, so any other type throws ClassCastException; null
            // passes the cast unchanged.
            CustomTextContextMenuApi.handleTaskResult(this.api, this.name, this.callback, this.params, (TaskResult) result);
        }
    }
}
