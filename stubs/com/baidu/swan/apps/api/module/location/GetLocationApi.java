/*
 * Stand-in for the mini-program (swan) engine's location API (getLocation and location updates) (plain stand-in: no mini-program runs, so
 * every call answers that there is no app).
 */
package com.baidu.swan.apps.api.module.location;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;

/**
 * The engine's GetLocationApi: only the members the API bridge modules call.
 */
public class GetLocationApi extends SwanBaseApi {
    public GetLocationApi(ISwanApiContext context) {
        super(context);
    }

    @Override
    public String getLogTag() {
        return "GetLocationApi";
    }

    public SwanApiResult getLocation(String params) {
        return new SwanApiResult(STATUS_SWAN_APP_NULL, "swan app is null");
    }

    public SwanApiResult startLocationUpdate(String params) {
        return new SwanApiResult(STATUS_SWAN_APP_NULL, "swan app is null");
    }

    public SwanApiResult stopLocationUpdate() {
        return new SwanApiResult(STATUS_SWAN_APP_NULL, "swan app is null");
    }
}
