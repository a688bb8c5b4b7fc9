/*
 * Stand-in for the mini-program (swan) engine's HTTP manager; small working replacement on OkHttp.
 */
package com.baidu.swan.network.manager;

import com.baidu.searchbox.http.callback.ResponseCallback;
import com.baidu.searchbox.http.request.GetRequest;
import com.baidu.searchbox.http.request.PostByteRequest;
import com.baidu.searchbox.http.request.PostStringRequest;
import com.baidu.swan.network.config.SwanNetworkConfig;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import com.baidu.searchbox.http.request.HttpRequestBuilder;
import com.baidu.searchbox.http.request.PostBodyRequest;

/**
 * Runs the requests the engine's code describes with a SwanNetworkConfig and hands the answer to
 * the config's callback.
 */
public final class SwanHttpManager {
    private static final SwanHttpManager DEFAULT = new SwanHttpManager();

    private final OkHttpClient mClient = new OkHttpClient();

    private SwanHttpManager() {
    }

    public static SwanHttpManager getDefault() {
        return DEFAULT;
    }

    public void execGetRequest(SwanNetworkConfig config) {
        exec(config, newBuilder(config).get().build());
    }

    /**
     * Whether requests carry the engine's user agent; they do not here.
     */
    public boolean enableFrameworkUa() {
        return false;
    }

    /**
     * Builders of the search-box HTTP SDK's requests (plain stand-ins that are never sent).
     */
    public GetRequest.GetRequestBuilder getRequest() {
        return new GetRequest.GetRequestBuilder();
    }

    public PostStringRequest.PostStringRequestBuilder postStringRequest() {
        return new PostStringRequest.PostStringRequestBuilder();
    }

    public PostBodyRequest.PostBodyRequestBuilder postRequest() {
        return new PostBodyRequest.PostBodyRequestBuilder();
    }

    public PostByteRequest.PostByteRequestBuilder postByteRequest() {
        return new PostByteRequest.PostByteRequestBuilder();
    }

    public void execPostRequest(SwanNetworkConfig config) {
        exec(config, newBuilder(config).post(config.requestBody).build());
    }

    private static Request.Builder newBuilder(SwanNetworkConfig config) {
        Request.Builder builder = new Request.Builder().url(config.url);
        if (config.headers != null) {
            for (Map.Entry<String, String> header : config.headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return builder;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void exec(SwanNetworkConfig config, Request request) {
        final ResponseCallback callback = config.responseCallback;
        mClient.newCall(request).enqueue(new Callback() {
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
                try {
                    int code = response.code();
                    callback.onSuccess(callback.parseResponse(response, code), code);
                } catch (Exception e) {
                    callback.onFail(e);
                } finally {
                    response.close();
                }
            }
        });
    }

    public OkHttpClient getOkHttpClient() {
        return null;
    }

    public void setNetworkTimeout(HttpRequestBuilder httpRequestBuilder) {
    }
}
