/*
 * Exposes a single preloadStatus call to JavaScript through @JavascriptInterface and forwards it
 * to a PreloadStatusApi that is created on first use and kept in mApis. Each call runs two gates
 * in order, first SwanApiSafeUtils.shouldInterceptApi and then MasterIsolationHelper.intercept.
 * Only when neither stops the call does it reach the API object, whose result is returned as a
 * JSON string.
 */
package com.baidu.swan.apps.api;

import android.util.Pair;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.result.ISwanApiResult;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.api.utils.SwanApiSafeUtils;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.core.master.isolation.MasterIsolationHelper;
import com.baidu.swan.apps.core.master.isolation.multi.apis.PreloadStatusApi;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Swan APIs for Preload Webview
 *
 * @module Preload
 */
@Keep
public class SwanApi$$PreloadWebviewModule {

    public static final String TAG = "Api-Base";
    public static final boolean DEBUG = false;
    /**
     * Passed to the PreloadStatusApi constructor, and its JS container is checked by the isolation
     * gate on every call.
     */
    public ISwanApiContext mSwanApiContext;
    // API instances cached by key, created lazily on first call
    public ConcurrentHashMap<String, Object> mApis;

    public SwanApi$$PreloadWebviewModule(ISwanApiContext swanApiContext) {
        this.mApis = new ConcurrentHashMap<>();
        mSwanApiContext = swanApiContext;
    }

    /**
     * @methodName preloadStatus
     * @paramName args
     * @paramType JSONObject
     * @paramValue params
     */
    @JavascriptInterface
    public String preloadStatus(String args) {
        try {
            PreloadStatusApi preloadStatusApi = null;
            // The key is an opaque string used only by this method; a cached value of another type
            // is replaced by a new instance rather than cast.
            Object tempObj = mApis.get("423661539");
            if (tempObj != null && tempObj instanceof PreloadStatusApi) {
                preloadStatusApi = (PreloadStatusApi) tempObj;
            } else {
                preloadStatusApi = new PreloadStatusApi(mSwanApiContext);
                mApis.put("423661539", preloadStatusApi);
            }
            Pair<Boolean, ISwanApiResult> handlerPair = SwanApiSafeUtils.shouldInterceptApi(preloadStatusApi, "swanAPI/preloadStatus");
            if (handlerPair.first) {
                return handlerPair.second.toJsonString();
            } else {
                if (MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "Preload.preloadStatus")) {
                    return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
                }
                ISwanApiResult swanApiResult = preloadStatusApi.preloadStatus(args);
                // A null result becomes an empty string rather than JSON.
                return swanApiResult == null ? "" : swanApiResult.toJsonString();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            SwanAppLog.e(TAG, "====================[[Preload.preloadStatus[type:Webview, v8 binding:false] with exception]]", t);
            // Rethrown after printing and logging, so the failure still reaches the caller.
            throw t;
        }
    }

}
