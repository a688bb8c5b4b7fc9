/*
 * Deferred GET sender for the bdtls route without the SDK: it keeps the caller's callback and URL
 * parameters until startSendRequest or onFail is called on it.
 */
package com.baidu.swan.pms.network;

import android.text.TextUtils;

import com.baidu.searchbox.http.request.GetRequest;
import com.baidu.swan.network.manager.SwanHttpManager;

import java.io.IOException;
import java.util.Map;

/**
 * 经bdtls通道发送GET请求的回调
 */
public class PMSHttpClient$2 implements PMSHttpClient.PMSHttpClientCallback {
    /**
     * Builds a GET through the shared HTTP manager. The content bytes are ignored, and unlike the
     * POST sender no timeout, media type or requestFrom value is set.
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
        GetRequest.GetRequestBuilder builder = SwanHttpManager.getDefault().getRequest()
                .url(PMSUrlConfig.processUrlWithParams(url, urlParams))
                .requestSubFrom(10);
        if (!TextUtils.isEmpty(PMSHttpClient.sUserAgent)) {
            builder.userAgent(PMSHttpClient.sUserAgent);
        }
        if (jsonHeaders != null) {
            builder.addHeaders(jsonHeaders);
        }
        builder.cookieManager(PMSHttpClient.sCookieManager)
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
        if (callback != null) {
            callback.onFail(e);
        }
    }

    /**
     * Receives the stat result from executeStat and any exception passed to onFail.
     */
    public final PMSStatResponseCallback callback;
    public final Map urlParams;

    public PMSHttpClient$2(PMSStatResponseCallback callback, Map urlParams) {
        super();
        this.callback = callback;
        this.urlParams = urlParams;
    }
}
