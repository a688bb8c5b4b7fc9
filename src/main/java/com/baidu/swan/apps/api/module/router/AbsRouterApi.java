/*
 * Base for router APIs: it passes the API context to SwanBaseApi and names the module "Router"
 * unless a subclass overrides getApiModule.
 */
package com.baidu.swan.apps.api.module.router;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;

/**
 * Base router module api
 */

public abstract class AbsRouterApi extends SwanBaseApi {
    public AbsRouterApi(@NonNull ISwanApiContext apiContext) {
        super(apiContext);
    }

    @Override
    public String getApiModule() {
        return "Router";
    }
}
