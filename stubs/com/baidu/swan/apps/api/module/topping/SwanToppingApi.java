/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.module.topping;

import android.app.Activity;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.runtime.SwanApp;
import kotlin.jvm.functions.Function3;
import org.json.JSONObject;

public class SwanToppingApi {
    public static class ScopeType {
    }

    public static SwanApiResult handleToppingRequest(SwanToppingApi swanToppingApi, SwanToppingApi.ScopeType scopeType, Function3 function3, SwanApp swanApp, Activity activity, JSONObject jSONObject, String text) {
        return null;
    }
}
