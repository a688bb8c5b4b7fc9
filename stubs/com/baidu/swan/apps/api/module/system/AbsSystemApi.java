/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.module.system;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;

/**
 * Base of the engine's system APIs.
 */
public abstract class AbsSystemApi extends SwanBaseApi {
    public AbsSystemApi(ISwanApiContext swanApiContext) {
        super(swanApiContext);
    }
}
