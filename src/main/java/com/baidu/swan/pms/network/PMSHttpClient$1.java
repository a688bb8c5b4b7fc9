/*
 * Deferred POST sender for the bdtls route without the SDK. PMSHttpClient builds it with the
 * caller's callback and URL parameters and hands it to the runtime through pmsBdtlsRequest. The
 * actual request is then made in startSendRequest from the headers, body bytes and URL given to
 * it, and failures go through onFail.
 */
package com.baidu.swan.pms.network;

import android.text.TextUtils;

import com.baidu.searchbox.http.request.PostByteRequest;
import com.baidu.swan.network.manager.SwanHttpManager;
import com.baidu.swan.pms.PmsRequestUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;

/**
 * 经bdtls通道发送POST请求的回调
 */
public class PMSHttpClient$1 implements PMSHttpClient.PMSHttpClientCallback {
    /**
     * Posts the given bytes as JSON through the shared HTTP manager, using the static cookie
     * manager and user agent of PMSHttpClient, and reports the outcome to the stored callback.
     */
    @Override

    /**
     * 外部真实发送请求的方法
     *
     * @param jsonHeaders 请求头
     * @param content 请求内容
     * @param url 请求地址
     */
    public void startSendRequest(Map<String, String> jsonHeaders, byte[] content, String url) {
        // 组装并发送当前请求
        PostByteRequest.PostByteRequestBuilder requestBuilder = SwanHttpManager.getDefault().postByteRequest();
        // Timeout is configured from the same urlParams map that is then merged into the URL.
        PmsRequestUtil.setTimeout(requestBuilder, urlParams);
        requestBuilder.url(PMSUrlConfig.processUrlWithParams(url, urlParams))
                .content(content)
                .mediaType(MediaType.parse(PMSHttpClient.CONTENT_TYPE_JSON))
                .requestFrom(6)
                .requestSubFrom(10);
        if (jsonHeaders != null) {
            requestBuilder.addHeaders(jsonHeaders);
        }
        if (!TextUtils.isEmpty(PMSHttpClient.sUserAgent)) {
            requestBuilder.userAgent(PMSHttpClient.sUserAgent);
        }

        requestBuilder.cookieManager(PMSHttpClient.sCookieManager)
                .enableStat(true)
                .build()
                .executeStat(callback);
    }

    /**
     * 在必要的地方会请求失败，外部需要做fail处理
     *
     * @param e 异常实体
     */
    @Override
    public void onFail(IOException e) {
        // With a null callback the failure is not reported anywhere.
        if (callback != null) {
            callback.onFail(e);
        }
    }

    public final PMSStatResponseCallback callback;
    public final Map urlParams;

    public PMSHttpClient$1(PMSStatResponseCallback callback, Map urlParams) {
        super();
        this.callback = callback;
        this.urlParams = urlParams;
    }
}
