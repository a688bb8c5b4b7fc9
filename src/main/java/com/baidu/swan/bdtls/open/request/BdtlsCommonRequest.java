/*
 * Sends one request through the encrypted-session flow and reports the result to a
 * BdtlsResponseCallback. request(config, callback) stores both, sets the HTTP method and passes
 * the body to executeAsync. request(byte[]) then builds headers, URL, body and timeouts into a
 * BdtlsNetworkConfig and hands it to onStartSendRequest, which dispatches it through
 * BdtlsHttpManager with a BdtlsCommonResponseCallback wrapping this object. Failures before
 * sending are logged and forwarded to the stored callback, and retry() re-runs with the same
 * stored config and callback.
 */
package com.baidu.swan.bdtls.open.request;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.baidu.swan.bdtls.open.callback.BdtlsCommonResponseCallback;
import com.baidu.swan.bdtls.open.callback.BdtlsResponseCallback;
import com.baidu.swan.bdtls.open.ioc.BdtlsRuntime;
import com.baidu.swan.bdtls.open.model.BdtlsRequestConfig;
import com.baidu.swan.bdtls.open.network.BdtlsHttpManager;
import com.baidu.swan.bdtls.open.network.BdtlsNetworkConfig;
import com.baidu.swan.bdtls.open.utils.BdtlsUrlUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.internal.http.HttpMethod;

/**
 * 普通的加密请求：
 * 1、自动加解密请求数据，
 * 2、通过网关进转发的请求，并返回成功失败状态码以及响应结构数据
 */
public class BdtlsCommonRequest<T> extends BdtlsRequest {
    public static final String TAG = "BdtlsCommonRequest";
    public BdtlsRequestConfig mRequestConfig;
    public BdtlsResponseCallback<T> mResponseCallback;
    /**
     * Incremented once per retry() and never reset by request(config, callback), so it counts
     * retries across the life of this object.
     */
    public int mRetryCount = 0;
    public final static int MAX_RETRY_COUNT = 3;

    @Override
    public String getAk() {
        // Falls back to the fixed default key only while no config has been stored.
        if (mRequestConfig != null) {
            return mRequestConfig.getAk();
        }
        // 未配置请求时使用默认 ak
        return "YOUR_DEFAULT_AK";
    }

    @Nullable
    @Override
    public BdtlsRequestConfig.BdtlsRequestStageListener getBdtlsRequestStageListener() {
        // Stays null until request(config, callback) has stored a config.
        if (mRequestConfig == null) {
            return null;
        }
        return mRequestConfig.bdtlsRequestStageListener;
    }

    /**
     * Logged first, then forwarded; with no callback stored the failure is only logged.
     */
    @Override
    public void onFail(IOException e) {
        // 在请求前失败
        BdtlsRuntime.getBdtlsContext().logToFile(
                TAG, "BdtlsCommonRequest: before request onFail, msg: " + e.getMessage(), null);
        if (mResponseCallback != null) {
            mResponseCallback.onFail(e);
        }
    }

    /**
     * Wraps the code and message in a plain Exception, e.g. code 500 with msg "x" gives "request
     * error code : 500;msg:x".
     */
    @Override
    public void onRequestError(int statusCode, String msg) {
        // 在请求前失败
        BdtlsRuntime.getBdtlsContext().logToFile(
                TAG, "BdtlsCommonRequest: before request onFail, status code: " + statusCode + ";msg:" + msg, null);
        if (mResponseCallback != null) {
            mResponseCallback.onFail(new Exception("request error code : " + statusCode + ";msg:" + msg));
        }
    }


    @Override
    public void onStartSendRequest(BdtlsNetworkConfig networkConfig) {
        if (networkConfig == null) {
            return;
        }
        // Lets the response handling reach back to this request and its stored callback.
        networkConfig.responseCallback = new BdtlsCommonResponseCallback<>(this);
        // Callbacks that report isStat() go through requestStat; all others, and a missing
        // callback, go through request.
        final boolean isStat = mResponseCallback != null && mResponseCallback.isStat();
        boolean isSuccess = isStat ? BdtlsHttpManager.getDefault().requestStat(networkConfig) : BdtlsHttpManager.getDefault().request(networkConfig);
        // BUSINESS_START is reported only when the manager accepted the dispatch.
        if (isSuccess) {
            BdtlsRequestConfig.BdtlsRequestStageListener listener = getBdtlsRequestStageListener();
            if (listener != null) {
                listener.onStage(BdtlsRequestConfig.BdtlsRequestStage.BUSINESS_START);
            }
        }
    }


    public void request(BdtlsRequestConfig bdtlsRequestConfig, final BdtlsResponseCallback<T> responseCallback) {
        // A null config returns silently without touching the callback, while an empty URL fails
        // the callback.
        if (bdtlsRequestConfig == null) {
            return;
        }
        if (TextUtils.isEmpty(bdtlsRequestConfig.url)) {
            if (responseCallback != null) {
                responseCallback.onFail(new Exception("url is empty"));
            }
            return;
        }
        // Both fields are stored before executeAsync so the later request(byte[]) and failure
        // hooks can read them.
        this.mResponseCallback = responseCallback;
        this.mRequestConfig = bdtlsRequestConfig;
        // Runs before method(), so mMethod receives the value as formatMethod leaves it.
        mRequestConfig.formatMethod();
        method(mRequestConfig.method);
        executeAsync(bdtlsRequestConfig.body);
    }

    public void retry() {
        // If no config was ever stored, request returns at once and the callback is not called.
        mRetryCount++;
        request(mRequestConfig, mResponseCallback);
    }


    @Override
    public void request(byte[] data) {
        if (mRequestConfig == null) {
            return;
        }
        Map<String, String> headerFields;
        // Headers are copied so the Bdtls headers added below never change the config's own map.
        if (mRequestConfig.headers == null) {
            headerFields = new HashMap<>();
        } else {
            headerFields = new HashMap<>(mRequestConfig.headers);
        }
        if (isBdtlsRequest) {
            String bdtlsKey = "Bdtls";
            String bdtlsValue = bdtlsKey;
            // 不允许携带请求体的方法，将数据放入请求头
            if (!HttpMethod.permitsRequestBody(getMethod())) {
                try {
                    // For methods that allow no body, the data travels Base64-encoded in the
                    // header; NO_WRAP keeps the value free of line breaks.
                    bdtlsValue = Base64.encodeToString(data, Base64.NO_WRAP);
                } catch (Exception e) {
                    // On encoding failure the header keeps the plain key as its value.
                    bdtlsValue = bdtlsKey;
                }
            }
            headerFields.put(bdtlsKey, bdtlsValue);
        } else {// 降级
            // Non-encrypted requests are marked as downgraded instead of carrying the Bdtls
            // header.
            headerFields.put("Bdtls-Downgrade", "1");
        }

        // Query parameters are appended to the configured URL.
        String url = BdtlsUrlUtils.addParam(mRequestConfig.url, mRequestConfig.queryParams);
        BdtlsNetworkConfig networkConfig = new BdtlsNetworkConfig();
        networkConfig.url = url;
        networkConfig.method = mRequestConfig.method;
        networkConfig.headers = headerFields;
        // The body is built from the data even when the method also carries it in the header.
        networkConfig.requestBody = BdtlsNetworkConfig.createRequestBody(mRequestConfig.contentType, data);
        networkConfig.timeout(mRequestConfig.connectionTimeout,
                mRequestConfig.readTimeout, mRequestConfig.writeTimeout);
        networkConfig.tag = mRequestConfig.tag;
        networkConfig.requestFrom = mRequestConfig.requestFrom;
        networkConfig.requestSubFrom = mRequestConfig.requestSubFrom;
        networkConfig.userAgent = mRequestConfig.userAgent;
        networkConfig.cookieManager = mRequestConfig.cookieManager;
        onStartSendRequest(networkConfig);
    }


}
