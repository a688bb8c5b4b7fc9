/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.module.canvas;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;

/**
 * Base of the engine's canvas APIs.
 */
public abstract class AbsCanvasApi extends SwanBaseApi {
    public AbsCanvasApi(ISwanApiContext swanApiContext) {
        super(swanApiContext);
    }
}
