/*
 * Stand-in for the mini-program (swan) engine's API that opens the mini-program menu (plain stand-in: no mini-program runs, so
 * every call answers that there is no app).
 */
package com.baidu.swan.apps.api.module.ui.menu;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;

/**
 * The engine's OpenMenuApi: only the members the API bridge modules call.
 */
public class OpenMenuApi extends SwanBaseApi {
    public OpenMenuApi(ISwanApiContext context) {
        super(context);
    }

    @Override
    public String getLogTag() {
        return "OpenMenuApi";
    }

    public SwanApiResult openMenu(String params) {
        return new SwanApiResult(STATUS_SWAN_APP_NULL, "swan app is null");
    }
}
