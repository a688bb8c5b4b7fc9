/*
 * Sends an app's HTTP request through the Swan HTTP manager, optionally in BDTLS mode, and hands
 * the result to an app-supplied ResponseCallback of type T. request(config, callback) copies the
 * config into fields, turns the body into bytes, picks GET or POST and passes the bytes to the
 * inherited executeAsync. The overridden request(byte[]) then builds the real HttpRequest from
 * those fields and runs it. Its callback first parses the response, decrypting BDTLS payloads
 * before the app's parseResponse sees them, and in onSuccess it handles a server "recovery" signal
 * and retries failed BDTLS exchanges. The recovery counter lives in the shared session controller,
 * while the retry counter lives on this instance.
 */
package com.baidu.swan.bdtls.impl.request;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.baidu.searchbox.http.callback.ResponseCallback;
import com.baidu.searchbox.http.request.HttpRequest;
import com.baidu.searchbox.http.request.HttpRequestBuilder;
import com.baidu.searchbox.http.request.PostByteRequest;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.util.SwanAppUrlUtils;
import com.baidu.swan.bdtls.impl.SwanBdtlsConfig;
import com.baidu.swan.bdtls.impl.SwanBdtlsSessionController;
import com.baidu.swan.network.SwanNetworkRuntime;
import com.baidu.swan.network.config.SwanNetworkConfig;
import com.baidu.swan.network.manager.SwanHttpManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class SwanBdtlsCommonRequest<T> extends BdtlsRequest {
    public static final String TAG = "BdtlsCommonRequest";
    /**
     * Checked against mRetryCount, so at most three re-sends follow the first failed BDTLS
     * exchange before the app is told it failed.
     */
    public static final int MAX_RETRY_COUNT = 3; // 外部传入callback的回调成功失败，需要重试的逻辑
    public String mAppRequestUrl = null;
    public Map<String, String> mHeaders;
    public Map<String, String> mQueryParams;
    public Object mTag;
    public int mRequestFrom;
    public int mRequestSubFrom;
    public boolean mIsAddUa;
    public boolean mIsAddCookie;
    public byte[] mAppRequestBody = null; // post request param
    public SwanNetworkConfig mNetworkConfig; // 网络模块定义的配置信息类
    public String mMediaType = null;
    /**
     * Reset to 0 only after a delivered success or a final failure, so it carries over across the
     * re-sends made through request().
     */
    public int mRetryCount; // app计数退出限制
    public ResponseCallback<T> mAppRequestCallback = null;
    public SwanNetworkConfig.TimeoutData mTimeoutData;

    /**
     * These are only defaults; request(config) overwrites the origin codes, tag, UA flag and
     * cookie flag from the config.
     */
    public SwanBdtlsCommonRequest() {
        mNetworkConfig = new SwanNetworkConfig();
        mHeaders = new HashMap<>();
        mQueryParams = new HashMap<>();
        mRequestFrom = 6;
        mRequestSubFrom = 0;
        mIsAddUa = false;
        mIsAddCookie = false;
    }

    /**
     * Reads the fields that request(config) has filled, so it must run after that method;
     * appRequestBody is the byte array passed to request(byte[]).
     */
    private HttpRequest<?> getBdtlsRequest(byte[] appRequestBody) {
        HttpRequestBuilder requestBuilder = null;
        boolean isGetRequest = TextUtils.equals("GET", getMethod());
        if (isGetRequest) { // GET BDTLS请求逻辑
            requestBuilder = SwanHttpManager.getDefault().getRequest();
        } else {
            PostByteRequest.PostByteRequestBuilder postByteBuilder =
                    SwanHttpManager.getDefault().postByteRequest();
            // Falls back to application/json when neither the config nor the body's own content
            // type gave a media type.
            if (TextUtils.isEmpty(mMediaType)) {
                postByteBuilder.mediaType("application/json");
            } else {
                postByteBuilder.mediaType(mMediaType);
            }
            postByteBuilder.content(appRequestBody);
            requestBuilder = postByteBuilder;
        }
        String url = SwanAppUrlUtils.addParam(mAppRequestUrl, mQueryParams);
        if (SwanBdtlsConfig.DEBUG) {
            StringBuilder debugMsg = new StringBuilder();
            debugMsg.append(TAG).append(": begin request, url: ").append(url);
        }

        // Copied so the Bdtls header is not written into mHeaders, which may be the caller's own
        // config.headers map.
        Map<String, String> headersBDTLS = new HashMap<>(mHeaders);
        if (isBdtlsRequest) {
            // A GET has no body, so the payload travels here as base64, and NO_WRAP keeps it on
            // one header line; a POST only carries the literal marker "Bdtls" and sends its bytes
            // as content.
            headersBDTLS.put("Bdtls", isGetRequest ?
                    Base64.encodeToString(appRequestBody, Base64.NO_WRAP) : "Bdtls");
        }
        if (mTag != null) {
            requestBuilder.tag(mTag);
        }
        if (mIsAddUa) {
            requestBuilder.userAgent(SwanNetworkRuntime.getSwanNetwork().getUserAgent());
        }
        if (mIsAddCookie) {
            requestBuilder.cookieManager(SwanNetworkRuntime.getSwanNetwork().getCookieManager());
        }

        // Without explicit timeout data, the manager's default network timeout is applied.
        if (mTimeoutData == null) {
            SwanHttpManager.getDefault().setNetworkTimeout(requestBuilder);
        } else {
            SwanHttpManager.getDefault().setNetworkTimeoutWithTimeoutData(requestBuilder, mTimeoutData);
        }
        requestBuilder.url(url)
                .headers(headersBDTLS)
                .requestFrom(mRequestFrom)
                .requestSubFrom(mRequestSubFrom);
        return requestBuilder.build();
    }

    /**
     * @param body request body
     * @return trans request body to byte[]
     */
    private byte[] transRequestBodyToStream(RequestBody body) {
        // Writes the body into an okio Buffer and reads every byte back. A null body or any
        // exception gives null, which makes request(config) send a GET. Because request() runs
        // this again on every attempt, the same RequestBody is written once per attempt.
        if (body == null) {
            return null;
        }
        Buffer buffer = new Buffer();
        try {
            body.writeTo(buffer);
            return buffer.readByteArray();
        } catch (Exception e) {
            if (SwanBdtlsConfig.DEBUG) {
                e.printStackTrace();
            }
            return null;
        }
    }

    @Override
    public void onFail(IOException e) {
        SwanAppLog.w(TAG, TAG + ": before request onFail, msg: " + e.getMessage());
        if (mAppRequestCallback != null) {
            mAppRequestCallback.onFail(e);
        }
    }

    @Override
    public void onRequestError(int statusCode) {
        SwanAppLog.w(TAG, TAG + ": before request onFail, status code: " + statusCode);
        if (mAppRequestCallback != null) {
            mAppRequestCallback.onFail(new Exception("request error code : " + statusCode));
        }
    }

    /**
     * common request method, and detect whether to use bdtls request.
     */
    public void request(@NonNull SwanNetworkConfig config, ResponseCallback<T> callback) {
        // Fields are replaced, not merged. An empty url fails at once and sends no request.
        // queryParams and headers keep their earlier maps when the config's are null, and
        // mTimeoutData is replaced only when setTimeout is true.
        mNetworkConfig = config;
        mAppRequestCallback = callback;
        mAppRequestUrl = mNetworkConfig.url;
        if (TextUtils.isEmpty(mAppRequestUrl)) {
            if (mAppRequestCallback != null) {
                mAppRequestCallback.onFail(new Exception("request url is null"));
            }
            return;
        }

        if (mNetworkConfig.queryParams != null) {
            mQueryParams = mNetworkConfig.queryParams;
        }
        if (mNetworkConfig.headers != null) {
            mHeaders = mNetworkConfig.headers;
        }
        mRequestFrom = mNetworkConfig.requestFrom;
        mRequestSubFrom = mNetworkConfig.requestSubFrom;
        mTag = mNetworkConfig.tag;
        mIsAddCookie = mNetworkConfig.isAddCookie;
        mIsAddUa = mNetworkConfig.isAddUa;
        if (mNetworkConfig.setTimeout) {
            mTimeoutData = mNetworkConfig.getTimeoutData();
        }
        mMediaType = mNetworkConfig.mediaType;
        mAppRequestBody = transRequestBodyToStream(mNetworkConfig.requestBody);
        // A null byte array means GET and any body means POST. For example, a RequestBody typed
        // "application/json; charset=utf-8" with an empty config mediaType is sent as a POST with
        // that type.
        if (mAppRequestBody == null) {
            method("GET");
        } else {
            method("POST");
            if (TextUtils.isEmpty(mMediaType)) {
                MediaType mediaType = mNetworkConfig.requestBody.contentType();
                if (mediaType != null) {
                    mMediaType = mediaType.toString();
                }
            }
        }
        executeAsync(mAppRequestBody);
    }

    /**
     * Runs the whole flow again with the stored config and callback, so the body is serialized
     * again and the inherited executeAsync runs again; the recovery and retry paths use it.
     */
    final void request() {
        request(mNetworkConfig, mAppRequestCallback);
    }

    @Override
    public void request(byte[] requestData) {
        // Each call makes a new callback, so appResponseData starts as null on every attempt.
        HttpRequest<?> networkRequest = getBdtlsRequest(requestData);
        networkRequest.executeAsync(new ResponseCallback<byte[]>() {

            // Set in parseResponse and read in onSuccess. It stays null when the BDTLS status is
            // not 1 or no app callback exists, so a final failure message then reads "request fail
            // : null".
            T appResponseData;

            @Override
            public void onFail(Exception e) {
                SwanAppLog.w(TAG, TAG + ": request onFail, msg: " + e.getMessage());
                if (mAppRequestCallback != null) {
                    mAppRequestCallback.onFail(e);
                }
            }

            @Override
            public void onSuccess(byte[] responseBody, int statusCode) {
                if (SwanBdtlsConfig.DEBUG) {
                    StringBuilder successInfo = new StringBuilder();
                    successInfo.append(TAG).append(": onSuccess, data size: ");
                    successInfo.append(responseBody == null ? 0 : responseBody.length);
                }
                // 一次downgrade处理(不消耗重试次数)
                if (Arrays.equals(responseBody, "recovery".getBytes())) {
                    // Matches the marker that parseResponse returns for a recovery header. This
                    // path sends again in BDTLS mode without touching mRetryCount. canRecovery
                    // limits consecutive recoveries, and resetRecoveryCount below ends the streak
                    // on any other response.
                    if (SwanBdtlsSessionController.getInstance().getSessionParams().canRecovery()) {
                        SwanBdtlsSessionController.getInstance().getSessionParams().addRecoveryCount();
                        setBdtlsRequest(true);
                        request();
                    } else {
                        SwanAppLog.w(TAG, TAG + ": request onFail, msg: Exceeded the limit of continuous downgrade");
                        if (mAppRequestCallback != null) {
                            mAppRequestCallback.onFail(new Exception("Exceeded the limit of continuous downgrade"));
                        }
                    }
                    return;
                }
                SwanBdtlsSessionController.getInstance().getSessionParams().resetRecoveryCount();
                if (isBdtlsRequest) {
                    // responseStatusCode is inherited state set while the response stream was
                    // processed, and 1 is the only value treated as success here.
                    if (responseStatusCode == 1) {
                        if (mAppRequestCallback != null) {
                            mAppRequestCallback.onSuccess(appResponseData, statusCode);
                        }
                        mRetryCount = 0; // 恢复retry
                    } else {
                        // Post-increment: failures at counts 0, 1 and 2 each send again. On the
                        // fourth failure the count is 3, so the app gets onFail and the counter
                        // goes back to 0.
                        if (mRetryCount++ < MAX_RETRY_COUNT) {
                            SwanBdtlsCommonRequest.this.request();
                        } else {
                            SwanAppLog.w(TAG, TAG + ": request onFail: " + appResponseData);
                            if (mAppRequestCallback != null) {
                                mAppRequestCallback.onFail(new IOException("request fail : " + appResponseData));
                            }
                            mRetryCount = 0;
                        }
                    }
                } else {
                    if (mAppRequestCallback != null) {
                        mAppRequestCallback.onSuccess(appResponseData, statusCode);
                        mRetryCount = 0; // 恢复retry
                    }
                }
            }

            @Override
            public byte[] parseResponse(Response response, int statusCode) throws Exception {
                // A "recovery" value in the Bdtls response header ends parsing early: the session
                // status code is set to 0 and the marker is returned without reading the body.
                boolean isRecovery = TextUtils.equals(response.headers().get("Bdtls"), "recovery");
                if (isRecovery) {
                    SwanBdtlsSessionController.getInstance().getSessionParams().setSessionStatusCode(0);
                    return "recovery".getBytes();
                }

                // Non-BDTLS responses return this empty array while the app parses the raw
                // response itself; onSuccess uses the returned bytes only for the recovery check.
                byte[] responseData = new byte[0];
                if (isBdtlsRequest) {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        byte[] responseBDTLS = responseBody.bytes();
                        responseData = processResponseStream(responseBDTLS);
                        if (SwanBdtlsConfig.DEBUG) {
                            StringBuilder parseMsg = new StringBuilder();
                            parseMsg.append(TAG).append(": parseResponse , size: ")
                                    .append(responseData != null ? responseData.length : 0);
                        }
                        if (responseStatusCode == 1) {
                            // Builds a new response around the decrypted bytes, keeping the
                            // original content type and headers, so the app's parseResponse sees
                            // plaintext as the body.
                            ResponseBody decryptBody =
                                    ResponseBody.create(responseBody.contentType(), responseData);
                            Response decryptResponse =
                                    response.newBuilder().body(decryptBody).build();
                            if (mAppRequestCallback != null) {
                                appResponseData = mAppRequestCallback.parseResponse(decryptResponse, statusCode);
                            }
                        }
                    }
                } else if (mAppRequestCallback != null) {
                    appResponseData = mAppRequestCallback.parseResponse(response, statusCode);
                }

                return responseData;
            }
        });
    }
}
