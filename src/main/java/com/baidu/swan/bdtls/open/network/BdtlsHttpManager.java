/*
 * Sends HTTP requests described by a BdtlsNetworkConfig through one shared HttpManager subclass.
 * request and requestStat reject a null config and install a no-op callback when the config has
 * none. They also report an empty or unparseable URL through that callback. Otherwise
 * BdtlsNetworkFactory picks a builder for the method, setNetworkConfig copies the URL, headers,
 * timeouts and other options onto it, and the request runs asynchronously. The builder factory
 * methods each return a new builder bound to this manager.
 */
package com.baidu.swan.bdtls.open.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.searchbox.http.HttpManager;
import com.baidu.searchbox.http.HttpRuntime;
import com.baidu.searchbox.http.request.HttpRequestBuilder;
import com.baidu.swan.bdtls.open.callback.BdtlsCommonResponseCallback;
import com.baidu.swan.bdtls.open.network.builder.ConnectRequestBuilder;
import com.baidu.swan.bdtls.open.network.builder.DeleteRequestBuilder;
import com.baidu.swan.bdtls.open.network.builder.GetRequestBuilder;
import com.baidu.swan.bdtls.open.network.builder.HeadRequestBuilder;
import com.baidu.swan.bdtls.open.network.builder.OptionsRequestBuilder;
import com.baidu.swan.bdtls.open.network.builder.PostBodyRequestBuilder;
import com.baidu.swan.bdtls.open.network.builder.PostFormRequestBuilder;
import com.baidu.swan.bdtls.open.network.builder.PostStringRequestBuilder;
import com.baidu.swan.bdtls.open.network.builder.PutBodyRequestBuilder;
import com.baidu.swan.bdtls.open.network.builder.TraceRequestBuilder;
import com.baidu.swan.bdtls.open.request.BdtlsCommonRequest;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class BdtlsHttpManager extends HttpManager {
    public static final boolean DEBUG = false;
    public static final String TAG = "BdtlsHttpManager";

    /**
     * Single shared instance; it is volatile so a thread that sees it non-null also sees it fully
     * set up, including its network stat.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile BdtlsHttpManager sBdtlsHttpManager = null;

    private BdtlsHttpManager() {
        super(AppRuntime.getAppContext());
    }

    /**
     * Returns the shared BdtlsHttpManager, creating it on first use.
     *
     * @return the default BdtlsHttpManager
     */
    public static BdtlsHttpManager getDefault() {
        // Double-checked locking: the first check skips the lock once the instance exists, and the
        // second check inside the lock stops two threads that both saw null from creating two
        // managers.
        if (sBdtlsHttpManager == null) {
            synchronized (BdtlsHttpManager.class) {
                if (sBdtlsHttpManager == null) {
                    BdtlsHttpManager manager = new BdtlsHttpManager();
                    // The network stat is set before the instance is published, so getDefault
                    // never hands out a manager without it.
                    manager.setNetworkStat(HttpRuntime.getHttpContext().getNewNetworkStat());
                    sBdtlsHttpManager = manager;
                }
            }
        }

        return sBdtlsHttpManager;
    }

    /**
     * The context is ignored; returns the shared instance.
     *
     * @param context
     * @return the default BdtlsHttpManager
     */
    public static BdtlsHttpManager getDefault(Context context) {
        return getDefault();
    }

    /**
     * Each call makes a new no-op callback with a fresh request; request and requestStat use it
     * when the config has no callback.
     */
    private BdtlsCommonResponseCallback getResponseCallback() {
        return new BdtlsHttpResponseCallback(this, new BdtlsCommonRequest());
    }


    /**
     * True for null or empty text, or for text that HttpUrl.parse rejects, such as a string
     * without an http or https scheme.
     */
    private boolean isInvalid(String url) {
        return TextUtils.isEmpty(url) || HttpUrl.parse(url) == null;
    }

    /**
     * Applies only positive values, so zero or NONE_MS leaves the builder's own timeout; for
     * timeout(5000, 0, -1) only the 5000 ms connection timeout is set.
     */
    private void setNetworkTimeout(HttpRequestBuilder builder, BdtlsNetworkConfig.TimeoutData timeout) {
        if (timeout == null) {
            return;
        }
        if (timeout.connectionTimeoutMs > 0) {
            builder.connectionTimeout(timeout.connectionTimeoutMs);
        }

        if (timeout.readTimeoutMs > 0) {
            builder.readTimeout(timeout.readTimeoutMs);
        }

        if (timeout.writeTimeoutMs > 0) {
            builder.writeTimeout(timeout.writeTimeoutMs);
        }
    }

    /**
     * @return connectRequest builder instance
     */
    public ConnectRequestBuilder connectRequest() {
        return new ConnectRequestBuilder(this);
    }

    /**
     * @return optionsRequest builder instance
     */
    public OptionsRequestBuilder optionsRequest() {
        return new OptionsRequestBuilder(this);
    }

    /**
     * @return traceRequest build instance
     */
    public TraceRequestBuilder traceRequest() {
        return new TraceRequestBuilder(this);
    }

    /**
     * 获取 okhttp clientBuilder
     *
     * @return
     */
    public OkHttpClient.Builder getOkHttpClientBuilder() {
        // newBuilder starts from the shared client's settings; changes made to the returned
        // builder do not alter the client this manager uses.
        return getOkHttpClient().newBuilder();
    }

    @Override
    public OkHttpClient initClient() {
        return super.initClient();
    }

    /**
     * Sends BdtlsNetworkConfig request
     *
     * @param config       Request Config
     * @return result
     */
    public boolean request(BdtlsNetworkConfig config) {
        // A null config returns false without any callback, since there is nowhere to report the
        // failure.
        if (config == null) return false;

        // The default callback is stored on the config, so later calls with the same config reuse
        // it.
        if (config.responseCallback == null) {
            config.responseCallback = getResponseCallback();
        }

        // Bad URLs are reported through the callback and never reach a builder; the true returned
        // below only means the request was dispatched, not that it succeeded.
        if (isInvalid(config.url)) {
            config.responseCallback.onFail(new Exception("url is invalid"));
            return false;
        }

        // The factory is called without a manager, so the builder comes from the shared default
        // instance.
        HttpRequestBuilder builder = BdtlsNetworkFactory.getRequestBuilder(config);
        setNetworkConfig(builder, config);
        builder.build().executeAsync(config.responseCallback);
        return true;
    }


    /**
     * Sends BdtlsNetworkConfig request with statistics enabled
     *
     * @param config       Request Config
     * @return result
     */
    public boolean requestStat(BdtlsNetworkConfig config) {
        // Same steps as request, except that the builder has statistics enabled and runs through
        // executeStat.
        if (config == null) return false;

        if (config.responseCallback == null) {
            config.responseCallback = getResponseCallback();
        }

        if (isInvalid(config.url)) {
            config.responseCallback.onFail(new Exception("url is invalid"));
            return false;
        }

        HttpRequestBuilder builder = BdtlsNetworkFactory.getRequestBuilder(config);
        setNetworkConfig(builder, config);
        builder.enableStat(true).build().executeStat(config.responseCallback);
        return true;
    }

    /**
     * 设置请求 HttpRequestBuilder
     *
     * @param builder builer
     * @param config  BdtlsNetworkConfig
     */
    public void setNetworkConfig(HttpRequestBuilder builder, BdtlsNetworkConfig config) {
        if (builder == null || config == null) {
            return;
        }

        // The URL is copied without checking here; request and requestStat validate it before
        // calling this method.
        builder.url(config.url);

        // An empty header map is skipped, so the builder is left untouched.
        if (config.headers != null && config.headers.size() > 0) {
            builder.headers(config.headers);
        }

        if (config.getTimeoutData() != null) {
            setNetworkTimeout(builder, config.getTimeoutData());
        }

        if (config.tag != null) {
            builder.tag(config.tag);
        }

        // -1 is the unset marker in BdtlsNetworkConfig, so only request sources that were set
        // explicitly are applied.
        if (config.requestFrom != -1) {
            builder.requestFrom(config.requestFrom);
        }

        if (config.requestSubFrom != -1) {
            builder.requestSubFrom(config.requestSubFrom);
        }

        if (!TextUtils.isEmpty(config.userAgent)) {
            builder.userAgent(config.userAgent);
        }

        if (config.cookieManager != null) {
            builder.cookieManager(config.cookieManager);
        }
    }

    /**
     * Each builder factory below returns a new Bdtls-specific builder bound to this manager in
     * place of the parent's builder.
     */
    @Override
    public DeleteRequestBuilder deleteRequest() {
        return new DeleteRequestBuilder(this);
    }

    @Override
    public GetRequestBuilder getRequest() {
        return new GetRequestBuilder(this);
    }

    @Override
    public HeadRequestBuilder headerRequest() {
        return new HeadRequestBuilder(this);
    }

    @Override
    public PostFormRequestBuilder postFormRequest() {
        return new PostFormRequestBuilder(this);
    }

    @Override
    public PostBodyRequestBuilder postRequest() {
        return new PostBodyRequestBuilder(this);
    }

    @Override
    public PostStringRequestBuilder postStringRequest() {
        return new PostStringRequestBuilder(this);
    }

    @Override
    public PutBodyRequestBuilder putRequest() {
        return new PutBodyRequestBuilder(this);
    }
}
