/*
 * Adapts the topping API to the common handler interface by keeping the API instance, a scope type
 * and a three-argument callback, then passing all three, plus the app, activity, JSON parameters
 * and string argument of each call, straight to SwanToppingApi.handleToppingRequest and returning
 * its result unchanged.
 */
package com.baidu.swan.apps.api.module.topping;

import android.app.Activity;

import kotlin.jvm.functions.Function3;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.runtime.SwanApp;

import org.json.JSONObject;

public final class ToppingApiHandler implements SwanBaseApi.CommonApiHandler {
    public final SwanToppingApi api;
    /**
     * Untyped function, stored as given and only forwarded; this class never invokes it.
     */
    public final Function3 callback;
    public final SwanToppingApi.ScopeType scopeType;

    public ToppingApiHandler(SwanToppingApi api, SwanToppingApi.ScopeType scopeType, Function3 callback) {
        this.api = api;
        this.scopeType = scopeType;
        this.callback = callback;
    }

    @Override
    public final SwanApiResult handle(SwanApp swanApp, Activity activity, JSONObject jSONObject, String str) {
        return SwanToppingApi.handleToppingRequest(this.api, this.scopeType, this.callback, swanApp, activity, jSONObject, str);
    }
}
