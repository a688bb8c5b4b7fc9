/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.module.network;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;

/**
 * The base of the engine's network APIs.
 */
public abstract class AbsNetworkApi extends SwanBaseApi {
    public AbsNetworkApi(ISwanApiContext swanApiContext) {
        super(swanApiContext);
    }
}
