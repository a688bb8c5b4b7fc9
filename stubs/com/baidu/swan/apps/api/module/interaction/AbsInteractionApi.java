/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.module.interaction;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;

/**
 * Base of the engine's interaction APIs.
 */
public abstract class AbsInteractionApi extends SwanBaseApi {
    public AbsInteractionApi(ISwanApiContext swanApiContext) {
        super(swanApiContext);
    }
}
