/*
 * Stand-in for the mini-program (swan) engine's text-selection menu API (plain stand-in: no mini-program runs, so
 * every call answers that there is no app).
 */
package com.baidu.swan.apps.menu;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;

/**
 * The engine's SetSelectAllIdApi: only the members the API bridge modules call.
 */
public class SetSelectAllIdApi extends SwanBaseApi {
    public SetSelectAllIdApi(ISwanApiContext context) {
        super(context);
    }

    @Override
    public String getLogTag() {
        return "SetSelectAllIdApi";
    }

    public SwanApiResult setSelectAllId(String params) {
        return new SwanApiResult(STATUS_SWAN_APP_NULL, "swan app is null");
    }
}
