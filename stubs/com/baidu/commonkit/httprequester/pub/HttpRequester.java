/*
 * Stand-in for the request kit's requester (com.baidu.commonkit.httprequester): one request's
 * settings (URL, method, headers, body, cache and retry policy) and the callback that gets its
 * answer. RequestManager builds and queues the request from these settings.
 */
package com.baidu.commonkit.httprequester.pub;

import com.android.volley.Request;
import com.android.volley.Response;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the kit's requesters.
 */
public class HttpRequester {

    public enum Method {
        GET, POST, PUT, DELETE, HEAD, OPTIONS, TRACE, PATCH
    }

    public enum CachePolicy {
        ProtocolCache, IgnoreCache, IgnoreCacheSaveResponseData, ForceCacheElseLoad, ForceCacheDontLoad
    }

    /**
     * Timeout of the first attempt, number of retries and the timeout's growth per retry.
     */
    public static class RetryPolicy {
        private final int timeoutMs;
        private final int maxRetries;
        private final float backoffMultiplier;

        public RetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
            this.timeoutMs = timeoutMs;
            this.maxRetries = maxRetries;
            this.backoffMultiplier = backoffMultiplier;
        }

        public int getTimeoutMs() {
            return timeoutMs;
        }

        public int getMaxRetries() {
            return maxRetries;
        }

        public float getBackoffMultiplier() {
            return backoffMultiplier;
        }
    }

    /**
     * Gets the answer of a request.
     */
    public interface Callback {
        void onSuccess(int statusCode, Map<String, String> headers, Object obj);

        void onFailure(int err, Map<String, String> headers);
    }

    private String url;
    private Method method = Method.GET;
    private final Map<String, String> headers = new HashMap<>();
    private byte[] body;
    private Object tag;
    private Request.Priority priority = Request.Priority.NORMAL;
    private String charset = "UTF-8";
    private RetryPolicy retryPolicy = new RetryPolicy(2500, 1, 1f);
    private CachePolicy cachePolicy = CachePolicy.IgnoreCache;
    private Callback callback;
    private Response.ErrorListener errorListener;
    private Type responseType;
    private volatile boolean canceled;

    public HttpRequester(String url) {
        this.url = url;
    }

    /**
     * Keeps the callback that gets the answer of this request.
     */
    public void executeRequest(Callback callback) {
        this.callback = callback;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public String getUrl() {
        return url;
    }

    public Method getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    public Object getTag() {
        return tag;
    }

    public Request.Priority getPriority() {
        return priority;
    }

    public String getCharset() {
        return charset;
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public CachePolicy getCachePolicy() {
        return cachePolicy;
    }

    public Callback getCallback() {
        return callback;
    }

    public Response.ErrorListener getErrorListener() {
        return errorListener;
    }

    public Type getResponseType() {
        return responseType;
    }
}
