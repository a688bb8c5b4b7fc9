/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.module.utils;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;

/**
 * Base of the engine's utils APIs.
 */
public abstract class AbsUtilsApi extends SwanBaseApi {
    public AbsUtilsApi(ISwanApiContext swanApiContext) {
        super(swanApiContext);
    }
}
