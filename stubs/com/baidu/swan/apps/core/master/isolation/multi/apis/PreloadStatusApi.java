/*
 * Stand-in for the mini-program (swan) engine's API that reports the preload status (plain stand-in: no mini-program runs, so
 * every call answers that there is no app).
 */
package com.baidu.swan.apps.core.master.isolation.multi.apis;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.base.SwanBaseApi;
import com.baidu.swan.apps.api.result.SwanApiResult;

/**
 * The engine's PreloadStatusApi: only the members the API bridge modules call.
 */
public class PreloadStatusApi extends SwanBaseApi {
    public PreloadStatusApi(ISwanApiContext context) {
        super(context);
    }

    @Override
    public String getLogTag() {
        return "PreloadStatusApi";
    }

    public SwanApiResult preloadStatus(String params) {
        return new SwanApiResult(STATUS_SWAN_APP_NULL, "swan app is null");
    }
}
