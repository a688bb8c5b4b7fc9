/*
 * Stand-in for the search-box HTTP SDK's request with any verb (plain stand-in on OkHttp): the
 * subclass names the verb in buildOkRequest; it is sent with the manager's client.
 */
package com.baidu.searchbox.http.request;

import com.baidu.searchbox.http.AbstractHttpManager;
import com.baidu.searchbox.http.callback.ResponseCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A request whose OkHttp form the subclass builds from {@link #okRequestBuilder} (url and headers
 * set) and the body.
 */
public abstract class HttpCommonRequest<B extends HttpCommonRequestBuilder<B>> extends HttpRequest {
    protected final Request.Builder okRequestBuilder = new Request.Builder();
    final Map<String, String> headers = new LinkedHashMap<>();
    final RequestBody requestBody;
    final AbstractHttpManager httpManager;

    protected HttpCommonRequest(B builder) {
        super(builder.url);
        headers.putAll(builder.headers);
        requestBody = builder.requestBody;
        httpManager = builder.httpManager;
        if (url != null) {
            okRequestBuilder.url(url);
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            okRequestBuilder.header(header.getKey(), header.getValue());
        }
    }

    public abstract Request buildOkRequest(RequestBody requestBody);

    public abstract B newBuilder();

    public abstract B newBuilder(AbstractHttpManager httpManager);

    /**
     * Sends the request in the background and hands the parsed answer (or the failure) on.
     */
    @Override
    public <T> void executeAsync(final ResponseCallback<T> callback) {
        if (url == null) {
            super.executeAsync(callback);
            return;
        }
        OkHttpClient client = httpManager != null ? httpManager.getOkHttpClient() : new OkHttpClient();
        client.newCall(buildOkRequest(requestBody)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFail(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (callback == null) {
                    response.close();
                    return;
                }
                try (Response r = response) {
                    callback.onSuccess(callback.parseResponse(r, r.code()), r.code());
                } catch (Exception e) {
                    callback.onFail(e);
                }
            }
        });
    }
}
