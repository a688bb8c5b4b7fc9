/*
 * Holds everything one request needs: target, method, body, headers, timeouts, tag, source codes,
 * user agent, cookies and callback. Fields are public and are set directly or through the
 * constructors and timeout. BdtlsNetworkFactory reads method and requestBody, and BdtlsHttpManager
 * reads the rest.
 */
package com.baidu.swan.bdtls.open.network;

import android.text.TextUtils;

import com.baidu.searchbox.http.cookie.CookieManager;
import com.baidu.swan.bdtls.open.callback.BdtlsCommonResponseCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Network Config
 *
 */
public class BdtlsNetworkConfig {

    public RequestBody requestBody;

    public String url;

    /**
     * Must exactly match one of the uppercase names in BdtlsNetworkFactory; any other value, such
     * as "post", is sent as GET.
     */
    public String method = "GET";

    /**
     * Starts empty, not null; BdtlsHttpManager applies it only when it has entries.
     */
    public Map<String, String> headers = new HashMap<>();

    public TimeoutData mTimeoutData;

    public Object tag;

    public BdtlsCommonResponseCallback responseCallback;

    /**
     * -1 means unset and is skipped when the request is built; the same holds for requestSubFrom.
     */
    public int requestFrom = -1;

    public int requestSubFrom = -1;

    public String userAgent;

    /**
     * cookie管理，可以为空
     */
    public CookieManager cookieManager;

    public static class TimeoutData {
        /**
         * Zero or negative values are never applied, so fields left at NONE_MS keep the HTTP
         * layer's defaults.
         */
        public static final int NONE_MS = -1;
        public int connectionTimeoutMs = NONE_MS;
        public int readTimeoutMs = NONE_MS;
        public int writeTimeoutMs = NONE_MS;
    }

    public TimeoutData getTimeoutData() {
        return mTimeoutData;
    }

    public BdtlsNetworkConfig() {
    }

    /**
     * Creates a config for the given url and callback
     *
     * @param url  request url
     * @param responseCallback  response callback
     */
    public BdtlsNetworkConfig(String url, BdtlsCommonResponseCallback responseCallback) {
        this.url = url;
        this.responseCallback = responseCallback;
    }

    public BdtlsNetworkConfig(String url, RequestBody requestBody, BdtlsCommonResponseCallback responseCallback) {
        this.url = url;
        this.requestBody = requestBody;
        this.responseCallback = responseCallback;
    }

    /**
     * Falls back to application/json when contentType is empty or MediaType.parse rejects it. Null
     * or empty content yields a zero-length body with no media type, so
     * createRequestBody("text/plain", null) drops the type.
     */
    public static RequestBody createRequestBody(String contentType, byte[] content) {
        MediaType mediaType = null;
        if (!TextUtils.isEmpty(contentType)) {
            mediaType = MediaType.parse(contentType);
        }
        if (mediaType == null) {
            mediaType = MediaType.parse("application/json");
        }
        if (content != null && content.length > 0) {
            return RequestBody.create(mediaType, content);
        } else {
            return RequestBody.create(null, new byte[0]);
        }
    }

    /**
     * 自定义超时时间，包含连接、读取、写入超时，单位ms
     *
     * @param connTimeout timeout for connection
     * @param readTimeout timeout for read
     * @param writeTimeout timeout for write
     * @return an instance of NetworkConfig with custom timeout value
     */
    public BdtlsNetworkConfig timeout(int connTimeout, int readTimeout, int writeTimeout) {
        // Replaces any earlier TimeoutData with a new one holding all three values, and returns
        // this so calls can be chained.
        mTimeoutData = new TimeoutData();
        mTimeoutData.connectionTimeoutMs = connTimeout;
        mTimeoutData.readTimeoutMs = readTimeout;
        mTimeoutData.writeTimeoutMs = writeTimeout;
        return this;
    }
}
