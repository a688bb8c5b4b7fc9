/*
 * Stand-in for the mini-program (swan) engine's API that answers the menu button's bounds (plain stand-in: no mini-program runs, so
 * every call answers that there is no app).
 */
package com.baidu.swan.apps.api.module.ui.menu;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;

/**
 * The engine's MenuButtonBoundsApi: only the members the API bridge modules call.
 */
public class MenuButtonBoundsApi extends SwanBaseApi {
    public MenuButtonBoundsApi(ISwanApiContext context) {
        super(context);
    }

    @Override
    public String getLogTag() {
        return "MenuButtonBoundsApi";
    }

    public SwanApiResult getMenuButtonBoundingClientRect() {
        return new SwanApiResult(STATUS_SWAN_APP_NULL, "swan app is null");
    }
}
