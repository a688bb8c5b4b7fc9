/*
 * Sends PMS GET and JSON POST requests and picks one of three routes per call. When both bdtls
 * switches are on, it builds a SwanRequestConfig for the bdtls request. When only the PMS switch
 * is on, it makes a bdtls request that hands PMSHttpClient$1 or $2 the actual send. Otherwise it
 * sends directly through SwanHttpManager. The cookie manager and user agent are static and set
 * once when the class loads, and each route is given the caller's PMSStatResponseCallback after
 * onStart.
 */
package com.baidu.swan.pms.network;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.baidu.searchbox.http.cookie.CookieManager;
import com.baidu.searchbox.http.request.GetRequest;
import com.baidu.searchbox.http.request.PostStringRequest;
import com.baidu.swan.network.ISwanNetwork;
import com.baidu.swan.network.SwanNetworkRuntime;
import com.baidu.swan.network.manager.SwanHttpManager;
import com.baidu.swan.pms.IPMS;
import com.baidu.swan.pms.PMSConstants;
import com.baidu.swan.pms.PMSRuntime;
import com.baidu.swan.pms.PmsRequestUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * 对Swan Request进行封装
 */
@Deprecated
public class PMSHttpClient {
    public static final boolean DEBUG = false;
    public static final String TAG = "PMSHttpClient";
    public static final String CONTENT_TYPE_JSON = "application/json; charset=utf-8";

    /**
     * Shared with PMSHttpClient$1 and $2 so that every route uses the same cookie store.
     */
    public static CookieManager sCookieManager;
    /**
     * Stays null unless a network implementation exists and the framework user agent is enabled.
     * The builders skip it when empty, while SwanRequestConfig receives it as is.
     */
    public static String sUserAgent;

    static {
        // Runs once at class load, so the PMS context and network are queried the first time this
        // class is used and not again.
        sCookieManager = PMSRuntime.getPMSContext().getCookieManager();
        ISwanNetwork swanNetwork = SwanNetworkRuntime.getSwanNetwork();
        if (swanNetwork != null && SwanHttpManager.getDefault().enableFrameworkUa()) {
            sUserAgent = swanNetwork.getUserAgent();
        }
    }

    /**
     * Implementations are passed to pmsBdtlsRequest, so the final send happens in
     * startSendRequest, with onFail for requests that cannot go ahead.
     */
    public interface PMSHttpClientCallback {
        /**
         * 外部真实发送请求的方法
         *
         * @param jsonHeaders 请求头
         * @param content     请求内容
         * @param url         请求地址
         */
        void startSendRequest(Map<String, String> jsonHeaders, byte[] content, String url);

        /**
         * 在必要的地方会请求失败，外部需要做fail处理
         *
         * @param exception 异常实体
         */
        void onFail(IOException exception);
    }

    /**
     * Sends a GET to url with urlParams merged into the query; the caller's headers are applied
     * only on the direct route.
     */
    @Deprecated
    @SuppressLint("BDThrowableCheck")
    public static void buildGetRequest(String url, Map<String, String> urlParams,
                                       Map<String, String> headers,
                                       PMSStatResponseCallback<String> callback) {
        // An empty or null URL returns at once, before onStart, so the callback never hears about
        // the call.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // onStart fires before the route is chosen, so it comes before any result on all three
        // routes.
        if (callback != null) {
            callback.onStart();
        }

        IPMS pmsRuntime = PMSRuntime.getPMSContext();
        // The outer switch picks bdtls or a direct request; the inner switch picks the SDK config
        // form or the deferred sender.
        if (PMSConstants.isPmsBdtlsEnabled(pmsRuntime)) {
            if (PMSConstants.isBdtlsSDKEnabled(pmsRuntime)) {
                // This route carries the URL, requestFrom and requestSubFrom values, user agent
                // and cookies, but sets no timeout and no headers.
                SwanRequestConfig requestConfig = new SwanRequestConfig();
                requestConfig.url = PMSUrlConfig.processUrlWithParams(url, urlParams);
                requestConfig.requestFrom = 6;
                requestConfig.requestSubFrom = 10;
                requestConfig.userAgent = sUserAgent;
                requestConfig.cookieManager = sCookieManager;
                pmsRuntime.pmsBdtlsRequest(requestConfig, callback);
            } else {
                // The deferred sender gets urlParams again and applies them to the URL it is given
                // back.
                pmsRuntime.pmsBdtlsRequest(PMSUrlConfig.processUrlWithParams(url, urlParams),
                        null, new PMSHttpClient$2(callback, urlParams));
            }
        } else {
            GetRequest.GetRequestBuilder builder =
                    SwanHttpManager.getDefault()
                            .getRequest()
                            .url(PMSUrlConfig.processUrlWithParams(url, urlParams))
                            .requestSubFrom(10);
            if (!TextUtils.isEmpty(sUserAgent)) {
                builder.userAgent(sUserAgent);
            }
            // Only the direct route adds this fixed header.
            builder.addHeader("X-Bind-Mobile", "2");
            if (headers != null) {
                builder.addHeaders(headers);
            }
            builder.cookieManager(sCookieManager)
                    .enableStat(true)
                    .build()
                    .executeStat(callback);
        }
    }

    /**
     * Posts body as JSON to url with urlParams merged into the query; the caller's headers are
     * applied only on the direct route.
     */
    @Deprecated
    @SuppressLint("BDThrowableCheck")
    public static void buildJsonPostRequest(String url, Map<String, String> urlParams,
                                            Map<String, String> headers,
                                            JSONObject body,
                                            final PMSStatResponseCallback<String> callback) {
        // Same early exit and onStart order as buildGetRequest. body is not checked, yet every
        // route calls body.toString(), so body must be non-null.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (callback != null) {
            callback.onStart();
        }
        IPMS pmsRuntime = PMSRuntime.getPMSContext();
        if (PMSConstants.isPmsBdtlsEnabled(pmsRuntime)) {
            if (PMSConstants.isBdtlsSDKEnabled(pmsRuntime)) {
                SwanRequestConfig requestConfig = new SwanRequestConfig();
                // Unlike GET, POST applies the urlParams timeout on all three routes, including
                // this config and the deferred sender.
                PmsRequestUtil.setTimeout(requestConfig, urlParams);
                requestConfig.url = PMSUrlConfig.processUrlWithParams(url, urlParams);
                // The body is serialized to a JSON string with the UTF-8 JSON content type.
                requestConfig.setBody(body.toString(), CONTENT_TYPE_JSON);
                requestConfig.requestFrom = 6;
                requestConfig.requestSubFrom = 10;
                requestConfig.userAgent = sUserAgent;
                requestConfig.cookieManager = sCookieManager;
                pmsRuntime.pmsBdtlsRequest(requestConfig, callback);
            } else {
                // The runtime gets the body as a string; PMSHttpClient$1 later sends whatever
                // bytes it is handed, with the JSON media type.
                pmsRuntime.pmsBdtlsRequest(PMSUrlConfig.processUrlWithParams(url, urlParams),
                        body.toString(),
                        new PMSHttpClient$1(callback, urlParams));
            }
        } else {
            PostStringRequest.PostStringRequestBuilder requestBuilder = SwanHttpManager.getDefault().postStringRequest();
            PmsRequestUtil.setTimeout(requestBuilder, urlParams);
            requestBuilder.url(PMSUrlConfig.processUrlWithParams(url, urlParams))
                    .content(body.toString())
                    .mediaType(MediaType.parse(CONTENT_TYPE_JSON))
                    .requestFrom(6)
                    .requestSubFrom(10);
            requestBuilder.addHeader("X-Bind-Mobile", "2");
            if (headers != null) {
                requestBuilder.addHeaders(headers);
            }
            if (!TextUtils.isEmpty(sUserAgent)) {
                requestBuilder.userAgent(sUserAgent);
            }
            // The direct route reports through executeStat with the caller's callback, with
            // statistics enabled as on the deferred routes.
            requestBuilder.cookieManager(sCookieManager)
                    .enableStat(true)
                    .build()
                    .executeStat(callback);
        }
    }
}
