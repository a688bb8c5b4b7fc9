/*
 * Builds a JSON POST to a configured LLM endpoint, sends it through the Bdtls runtime, and turns
 * the reply into Callback events. A caller adds headers and query parameters with addHeader and
 * addParam, sets the body and timeout with setData, then calls executeRequest. executeRequest
 * stores the Callback and packs everything into a SwanNetworkConfig. The default response handler
 * checks the HTTP status, reads and parses the body and inspects errno, then reports onFail or
 * onSuccess. setData must come before executeRequest, because the body and timeout are read when
 * the request is executed.
 */
package com.baidu.swan.apps.llm.api;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import com.baidu.searchbox.http.callback.ResponseCallback;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.network.NetworkDef;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.util.SwanAppRefererUtils;
import com.baidu.swan.apps.util.SwanAppUrlUtils;
import com.baidu.swan.network.config.SwanNetworkConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance carries mutable request state (headers, params, body, timeout, callback), so an
 * instance is configured and then executed.
 */
public final class LLMRequest {

    public static final String BODY_KEY_APPKEY = "appKey";

    /**
     * One value is used for the connect, read and write timeouts alike in executeRequest.
     */
    public static final int DEFAULT_NETWORK_TIMEOUT_MS = 60000;

    public static final double DEFAULT_NETWORK_TIMEOUT_S = 60.0;

    public static final String REQUEST_DATA_KEY_ERRNO = "enableChunked";

    public static final String REQUEST_DATA_KEY_TIMEOUT = "requestTimeout";

    public static final String RESPONSE_DATA_KEY_DATA = "data";

    public static final String RESPONSE_DATA_KEY_ERRMSG = "errmsg";

    public static final String RESPONSE_DATA_KEY_ERRNO = "errno";

    public static final String RESPONSE_DATA_KEY_REQUEST_ID = "request_id";

    public static final String RESPONSE_DATA_KEY_TIPMSG = "tipmsg";

    /**
     * Static accessors that mirror TAG, CHAT_URL and EMBEDDING_URL.
     */
    public static final Companion Companion = new Companion();

    public static final String TAG;

    public static final String CHAT_URL;

    public static final String EMBEDDING_URL;

    public static final MediaType MEDIA_TYPE_JSON;

    public static final int ERROR_CODE_REQUEST_FAIL = 1001;

    public static final int ERROR_CODE_RESPONSE_ERROR = 1002;

    static {
        // Both URLs are read from the config runtime once, when the class is initialized, so later
        // changes to that config are not seen by this class.
        String simpleName = LLMRequest.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "LLMRequest::class.java.simpleName");
        TAG = simpleName;
        String llmChatUrl = SwanAppRuntime.getConfigRuntime().getLLMChatUrl();
        Intrinsics.checkNotNullExpressionValue(llmChatUrl, "getConfigRuntime().llmChatUrl");
        CHAT_URL = llmChatUrl;
        String llmEmbeddingsUrl = SwanAppRuntime.getConfigRuntime().getLLMEmbeddingsUrl();
        Intrinsics.checkNotNullExpressionValue(llmEmbeddingsUrl, "getConfigRuntime().llmEmbeddingsUrl");
        EMBEDDING_URL = llmEmbeddingsUrl;
        MEDIA_TYPE_JSON = NetworkDef.ContentType.JSON;
    }

    public final Map<String, String> mHeaders;

    public final Map<String, String> mCommonParams;

    /**
     * Starts empty, so executing without setData sends an empty JSON-typed body.
     */
    public String mData;

    public Callback mCallback;

    public int mTimeout;

    public final ResponseCallback<Response> mDefaultResponseCallback;

    /**
     * executeRequest sends whichever handler is stored here. It starts as mDefaultResponseCallback
     * and setResponseCallback can swap it.
     */
    public ResponseCallback<? extends Object> mLocalResponseCallback;

    public interface Callback {
        void onChunkReceive(String chunk);

        void onFail(int errCode, String errMsg);

        void onSuccess(JSONObject data);

        /**
         * A no-op body for onChunkReceive that implementations can delegate to.
         */
        public static final class DefaultImpls {
            public static void onChunkReceive(Callback callback, String chunk) {
                Intrinsics.checkNotNullParameter(chunk, "chunk");
            }
        }
    }

    public LLMRequest() {
        this.mHeaders = new HashMap();
        this.mCommonParams = new HashMap();
        this.mData = "";
        this.mTimeout = DEFAULT_NETWORK_TIMEOUT_MS;
        // The handler reads mCallback when the response arrives, so results go to the Callback set
        // by the most recent executeRequest on this instance.
        ResponseCallback<Response> responseCallback = new ResponseCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                Intrinsics.checkNotNullParameter(e, "e");
                LLMRequest.Callback callback = LLMRequest.this.mCallback;
                if (callback != null) {
                    int reqErrCode = LLMRequest.ERROR_CODE_REQUEST_FAIL;
                    String message = e.getMessage();
                    if (message == null) {
                        message = "request exception";
                    }
                    callback.onFail(reqErrCode, message);
                }
            }

            @Override
            public void onSuccess(Response response, int statusCode) {
                // Any status other than 200 counts as a failure, including other 2xx codes such as
                // 204.
                if (statusCode != 200) {
                    LLMRequest.Callback callback = LLMRequest.this.mCallback;
                    if (callback != null) {
                        callback.onFail(LLMRequest.ERROR_CODE_REQUEST_FAIL, "request fail with http code: " + statusCode);
                        return;
                    }
                    return;
                }
                String responseStr = null;
                // A null response or body leaves responseStr null, which TextUtils.isEmpty treats
                // as empty and reports as 1002.
                ResponseBody responseBody = response == null ? null : response.body();
                if (responseBody != null) {
                    try {
                        responseStr = responseBody.string();
                    } catch (IOException e) {
                        // A read failure escapes onSuccess as an unchecked throw instead of
                        // reaching the Callback.
                        throw rethrowUnchecked(e);
                    }
                }
                if (TextUtils.isEmpty(responseStr)) {
                    LLMRequest.Callback callback2 = LLMRequest.this.mCallback;
                    if (callback2 != null) {
                        callback2.onFail(LLMRequest.ERROR_CODE_RESPONSE_ERROR, "request fail with http empty data");
                        return;
                    }
                    return;
                }
                JSONObject remoteData = null;
                try {
                    Intrinsics.checkNotNull(responseStr);
                    remoteData = new JSONObject(responseStr);
                } catch (Exception e) {
                    LLMRequest.Callback callback3 = LLMRequest.this.mCallback;
                    if (callback3 != null) {
                        callback3.onFail(LLMRequest.ERROR_CODE_RESPONSE_ERROR, "request fail with http error data: " + responseStr);
                        return;
                    }
                    return;
                }
                // A missing errno defaults to -1 and so counts as an error. For example,
                // {"errno":5,"tipmsg":"busy"} yields onFail(5, "busy").
                int errno = remoteData.optInt("errno", -1);
                if (errno != 0) {
                    String tipMsg = remoteData.optString("tipmsg", "unknown exception");
                    LLMRequest.Callback callback4 = LLMRequest.this.mCallback;
                    if (callback4 != null) {
                        Intrinsics.checkNotNullExpressionValue(tipMsg, "tipMsg");
                        callback4.onFail(errno, tipMsg);
                        return;
                    }
                    return;
                }
                LLMRequest.Callback callback5 = LLMRequest.this.mCallback;
                if (callback5 != null) {
                    // A missing or non-object "data" becomes an empty object, so onSuccess always
                    // receives a non-null JSONObject.
                    JSONObject data = remoteData.optJSONObject("data");
                    if (data == null) {
                        data = new JSONObject();
                    }
                    callback5.onSuccess(data);
                }
            }

            @Override
            public Response parseResponse(Response response, int statusCode) throws Exception {
                return response;
            }
        };
        this.mDefaultResponseCallback = responseCallback;
        this.mLocalResponseCallback = responseCallback;
        initDefaultHeaders();
    }

    private final void initDefaultHeaders() {
        Map<String, String> map = this.mHeaders;
        String fixedReferer = SwanAppRefererUtils.getFixedReferer();
        Intrinsics.checkNotNullExpressionValue(fixedReferer, "getFixedReferer()");
        // Set at construction, so a later addHeader("Referer", ...) replaces this value.
        map.put("Referer", fixedReferer);
    }

    public final void addHeader(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        // Empty names are silently ignored. A repeated name replaces the earlier value.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        this.mHeaders.put(name, value);
    }

    public final void addParam(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        if (TextUtils.isEmpty(name)) {
            return;
        }
        this.mCommonParams.put(name, value);
    }

    public final void executeRequest(String baseUrl, Callback callback) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.mCallback = callback;
        SwanNetworkConfig config = new SwanNetworkConfig();
        // Common params go into the URL query string, not the JSON body.
        config.url = SwanAppUrlUtils.addParam(baseUrl, this.mCommonParams);
        config.requestBody = RequestBody.create(MEDIA_TYPE_JSON, this.mData);
        config.responseCallback = this.mLocalResponseCallback;
        config.headers = this.mHeaders;
        // Asks the network layer to attach cookies and the user agent.
        config.isAddCookie = true;
        config.isAddUa = true;
        int timeout = this.mTimeout;
        config.timeout(timeout, timeout, timeout);
        requestWithBdtls(config);
    }

    public final void setData(JSONObject jsonData) {
        Intrinsics.checkNotNullParameter(jsonData, "jsonData");
        try {
            // Writes the current app's key into the caller's object, replacing any appKey already
            // present.
            jsonData.put("appKey", Swan.get().getApp().getAppKey());
        } catch (JSONException e) {
            throw rethrowUnchecked(e);
        }
        String dataStr = jsonData.toString();
        Intrinsics.checkNotNullExpressionValue(dataStr, "this@apply.toString()");
        this.mData = dataStr;
        // The timeout is given in seconds; it is stored in milliseconds.
        this.mTimeout = (int) (jsonData.optDouble(REQUEST_DATA_KEY_TIMEOUT, DEFAULT_NETWORK_TIMEOUT_S) * 1000);
        jsonData.remove(REQUEST_DATA_KEY_TIMEOUT);
    }

    private final void requestWithBdtls(SwanNetworkConfig config) {
        // Logs the whole serialized body before sending.
        SwanAppLog.i(TAG, "request start, data: " + this.mData);
        SwanAppRuntime.getBdtls().request(config);
    }

    /**
     * A replacement handler bypasses the status, JSON and errno parsing above, so mCallback is not
     * notified by this class.
     */
    public final void setResponseCallback(ResponseCallback<? extends Object> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.mLocalResponseCallback = callback;
    }

    /**
     * Rethrows the given throwable unchanged, without wrapping checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown as-is. The
        // RuntimeException return type lets callers write "throw rethrowUnchecked(e)" to satisfy
        // flow analysis.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getTAG() {
            return LLMRequest.TAG;
        }

        public final String getCHAT_URL() {
            return LLMRequest.CHAT_URL;
        }

        public final String getEMBEDDING_URL() {
            return LLMRequest.EMBEDDING_URL;
        }
    }
}
