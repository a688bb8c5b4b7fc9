/*
 * Exposes the location calls getLocation, startLocationUpdate and stopLocationUpdate to web page
 * script through @JavascriptInterface, and forwards each one to a single GetLocationApi kept in
 * mApis. Every call first offers itself to the static $ic hook. It then fetches or creates the
 * shared api object, runs two gate checks that return any refusal as JSON, and only then calls the
 * api and returns its result as a JSON string. Because all three methods use the same map key, the
 * object that starts location updates is the one later asked to stop them. Exceptions are printed,
 * logged under TAG and rethrown to the caller.
 */
package com.baidu.swan.apps.api;

import android.util.Pair;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.module.location.GetLocationApi;
import com.baidu.swan.apps.api.result.ISwanApiResult;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.api.utils.SwanApiSafeUtils;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.core.master.isolation.MasterIsolationHelper;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.ConcurrentHashMap;

/**
 * SwanApi 接口
 */
@Keep
@SuppressWarnings("unused")
public class SwanApi$$LocationServiceWebviewModule {
    /** Titan 热修复拦截器，非空时可接管方法调用 */
    public static Interceptable $ic;
    public static final String TAG = "Api-Base";
    public static final boolean DEBUG = false;

    public transient FieldHolder $fh;
    /**
     * Context handed to each api object when it is created, and queried for its JS container in
     * the isolation check.
     */
    public ISwanApiContext mSwanApiContext;
    /**
     * Lazily filled cache of api objects keyed by namespace strings; it is assigned only on the
     * normal constructor path.
     */
    public ConcurrentHashMap<String, Object> mApis;

    /**
     * Map key shared by all three methods in this class, so they reuse one GetLocationApi.
     */
    private static final String HASH_CODE_NAMESPACE = "-397373095";

    public SwanApi$$LocationServiceWebviewModule(ISwanApiContext swanApiContext) {
        // The static hook is read once, so the null check and the calls below use the same
        // reference.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{swanApiContext};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // When the hook sets bit 1 of the flag, it runs the constructor body itself and
            // returns early, and this constructor leaves mApis and mSwanApiContext unassigned.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        mApis = new ConcurrentHashMap<>();
        mSwanApiContext = swanApiContext;
    }

    /**
     * 获取地理位置信息
     *
     * @param params 接口参数 json
     */
    @JavascriptInterface
    public String getLocation(final String params) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048576, this, params);
            // A non-null result from the hook replaces the whole method, and its objValue is
            // returned as the answer; a null result falls through to the normal path.
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            // The cached GetLocationApi is reused if present; otherwise one is built from
            // mSwanApiContext and stored, so later calls, including start and stop of updates, see
            // the same instance.
            Object obj = mApis.get(HASH_CODE_NAMESPACE);
            final GetLocationApi api = obj != null && obj instanceof GetLocationApi ? (GetLocationApi) obj : new GetLocationApi(mSwanApiContext);
            if (!(obj != null && obj instanceof GetLocationApi)) {
                mApis.put(HASH_CODE_NAMESPACE, api);
            }
            // First gate: a true first value means the api call is refused, and the paired result
            // is sent back as JSON instead.
            Pair<Boolean, ISwanApiResult> shouldInterceptApi = SwanApiSafeUtils.shouldInterceptApi(api, "swanAPI/getLocation");
            if (shouldInterceptApi.first) {
                return shouldInterceptApi.second.toJsonString();
            }
            // The second gate runs only after the api gate passes; it refuses calls based on the
            // JS container and answers with code 1001 rather than throwing.
            boolean shouldInterceptService = MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "LocationService.getLocation");
            if (shouldInterceptService) {
                return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            ISwanApiResult apiResult = api.getLocation(params);
            // A null result from the api becomes an empty string, not JSON.
            return apiResult == null ? "" : apiResult.toJsonString();
        } catch (Throwable tr) {
            tr.printStackTrace();
            SwanAppLog.e(TAG, "====================[[LocationService.getLocation[type:Webview, v8 binding:false] with exception]]", tr);
            // The throwable is rethrown after logging, so the caller gets the failure rather than
            // a result.
            throw tr;
        }
    }

    /**
     * 监听地理位置信息改变
     *
     * @param params 接口参数 json
     */
    @JavascriptInterface
    public String startLocationUpdate(final String params) {
        // Same flow as getLocation, with its own hook constant and the startLocationUpdate names
        // for both gates.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048577, this, params);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object obj = mApis.get(HASH_CODE_NAMESPACE);
            final GetLocationApi api = obj != null && obj instanceof GetLocationApi ? (GetLocationApi) obj : new GetLocationApi(mSwanApiContext);
            if (!(obj != null && obj instanceof GetLocationApi)) {
                mApis.put(HASH_CODE_NAMESPACE, api);
            }
            Pair<Boolean, ISwanApiResult> shouldInterceptApi = SwanApiSafeUtils.shouldInterceptApi(api, "swanAPI/startLocationUpdate");
            if (shouldInterceptApi.first) {
                return shouldInterceptApi.second.toJsonString();
            }
            boolean shouldInterceptService = MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "LocationService.startLocationUpdate");
            if (shouldInterceptService) {
                return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            // params is passed through unchanged to the shared GetLocationApi.
            ISwanApiResult apiResult = api.startLocationUpdate(params);
            return apiResult == null ? "" : apiResult.toJsonString();
        } catch (Throwable tr) {
            tr.printStackTrace();
            SwanAppLog.e(TAG, "====================[[LocationService.startLocationUpdate[type:Webview, v8 binding:false] with exception]]", tr);
            throw tr;
        }
    }

    /**
     * 关闭监听地理位置信息改变
     */
    @JavascriptInterface
    public String stopLocationUpdate() {
        // Takes no parameters, so the hook is called through invokeV instead of invokeL; otherwise
        // it follows getLocation.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048578, this);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object obj = mApis.get(HASH_CODE_NAMESPACE);
            final GetLocationApi api = obj != null && obj instanceof GetLocationApi ? (GetLocationApi) obj : new GetLocationApi(mSwanApiContext);
            if (!(obj != null && obj instanceof GetLocationApi)) {
                mApis.put(HASH_CODE_NAMESPACE, api);
            }
            Pair<Boolean, ISwanApiResult> shouldInterceptApi = SwanApiSafeUtils.shouldInterceptApi(api, "swanAPI/stopLocationUpdate");
            if (shouldInterceptApi.first) {
                return shouldInterceptApi.second.toJsonString();
            }
            boolean shouldInterceptService = MasterIsolationHelper.intercept(mSwanApiContext.getJSContainer(), "LocationService.stopLocationUpdate");
            if (shouldInterceptService) {
                return new SwanApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            // Uses the instance under the shared key, which is the same one startLocationUpdate
            // used if that ran earlier on this module.
            ISwanApiResult apiResult = api.stopLocationUpdate();
            return apiResult == null ? "" : apiResult.toJsonString();
        } catch (Throwable tr) {
            tr.printStackTrace();
            SwanAppLog.e(TAG, "====================[[LocationService.stopLocationUpdate[type:Webview, v8 binding:false] with exception]]", tr);
            throw tr;
        }
    }
}
