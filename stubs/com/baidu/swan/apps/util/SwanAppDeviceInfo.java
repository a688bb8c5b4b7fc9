/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import org.json.JSONObject;

public class SwanAppDeviceInfo {
    public static Object getDeviceInfoAsync(SwanAppLaunchInfo swanAppLaunchInfo, TypedCallback<JSONObject> typedCallback) {
        return null;
    }
}
