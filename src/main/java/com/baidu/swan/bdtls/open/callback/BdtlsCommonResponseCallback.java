/*
 * Turns the raw HTTP response of a BdtlsCommonRequest into bytes and hands the result to the
 * request's own business callback. Parsing comes first: it detects the "recovery" header, or
 * decrypts a bdtls body through the request, or passes a plain response through, and keeps the
 * business result in appResponseData. onSuccess then reads that field and the request's
 * responseStatusCode, so parsing must run before it. From there it retries a recovery while the
 * session allows it, retries a failed decryption up to three times, or delivers the result.
 */
package com.baidu.swan.bdtls.open.callback;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.searchbox.http.callback.ResponseCallback;
import com.baidu.searchbox.http.callback.StatResponseCallback;
import com.baidu.searchbox.http.statistics.NetworkStatRecord;
import com.baidu.swan.bdtls.open.BdtlsSessionController;
import com.baidu.swan.bdtls.open.ioc.BdtlsRuntime;
import com.baidu.swan.bdtls.open.model.BdtlsRequestConfig;
import com.baidu.swan.bdtls.open.request.BdtlsCommonRequest;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Bdtls的common请求的回调，用ResponseCallback和StatResponseCallback
 */
public class BdtlsCommonResponseCallback<T> extends ResponseCallback<byte[]> implements StatResponseCallback<byte[]> {
    public static final String TAG = "BdtlsCommonResponseCallback";

    /**
     * The request whose bdtls flag, ak, status code, retry count and business callback this
     * callback reads and updates.
     */
    public BdtlsCommonRequest<T> mRequest;

    /**
     * 业务侧的结果数据
     */
    public T appResponseData;

    public BdtlsCommonResponseCallback(@NonNull BdtlsCommonRequest<T> request) {
        mRequest = request;
    }

    /**
     * Runs at the start of both onFail and onSuccess, so the BUSINESS_END stage is reported even
     * when the request is then retried.
     */
    private void onBdtlsRequestEndStage() {
        if (mRequest.isBdtlsRequest()) {
            BdtlsRequestConfig.BdtlsRequestStageListener listener = mRequest.getBdtlsRequestStageListener();
            if (listener != null) {
                listener.onStage(BdtlsRequestConfig.BdtlsRequestStage.BUSINESS_END);
            }
        }
    }

    /**
     * Shared by both parseResponse overloads; isStat decides whether the stats record is passed on
     * to the business callback. It returns the "recovery" marker bytes, the decrypted body, or an
     * empty array.
     */
    public byte[] handleParseResponse(Response response, int statusCode, NetworkStatRecord record,
                                      boolean isStat) throws Exception {
        // The empty array is returned when the body is missing or unreadable, and for plain
        // requests, so onSuccess never sees the marker in those cases.
        byte[] responseData = new byte[0];
        Headers headers = response.headers();
        String bdtls = headers != null ? headers.get("Bdtls") : "";
        // A missing header yields null from get, and TextUtils.equals treats that as no match. A
        // match sets the session status code for this ak to 0, and the marker bytes tell onSuccess
        // to downgrade and retry.
        if (TextUtils.equals(bdtls, "recovery")) {
            // bdtls需要降级
            BdtlsSessionController.getInstance()
                    .getSessionParams(mRequest.getAk())
                    .setSessionStatusCode(0);
            return "recovery".getBytes();
        }
        if (mRequest.isBdtlsRequest()) {
            ResponseBody body = response.body();
            if (body == null) {
                return responseData;
            }
            try {
                responseData = body.bytes();
            } catch (IOException e) {
                return responseData;
            }
            // processResponseStream also sets responseStatusCode; only status 1 with non-null
            // bytes counts as decrypted, and only then is the business callback invoked.
            responseData = mRequest.processResponseStream(responseData);
            if (responseData != null && mRequest.responseStatusCode == 1) {
                // rs密钥流解密成功
                // 创建新的body，原来的body只能使用一次
                ResponseBody newResponseBody = ResponseBody.create(body.contentType(), responseData);
                // The rebuilt response keeps the original headers and status and carries the
                // decrypted bytes with the original content type.
                Response newResponse = response.newBuilder()
                        .body(newResponseBody)
                        .build();
                if (mRequest.mResponseCallback != null) {
                    if (isStat) {
                        appResponseData = mRequest.mResponseCallback.parseResponse(newResponse, statusCode, record);
                    } else {
                        appResponseData = mRequest.mResponseCallback.parseResponse(newResponse, statusCode);
                    }
                }
            }
        } else {
            // For plain requests the business callback parses the untouched response, and the
            // bytes returned here stay empty.
            if (mRequest.mResponseCallback != null) {
                if (isStat) {
                    appResponseData = mRequest.mResponseCallback.parseResponse(response, statusCode, record);
                } else {
                    appResponseData = mRequest.mResponseCallback.parseResponse(response, statusCode);
                }
            }
        }
        return responseData;
    }

    @Override
    public void onFail(Exception exception) {
        onBdtlsRequestEndStage();
        BdtlsRuntime.getBdtlsContext().logToFile(TAG, "request onFail, msg: " + exception.getMessage(), null);
        if (mRequest.mResponseCallback != null) {
            mRequest.mResponseCallback.onFail(exception);
        }
    }

    @Override
    public byte[] parseResponse(Response response, int statusCode) throws Exception {
        return handleParseResponse(response, statusCode, null, false);
    }

    @Override
    public void onSuccess(byte[] responseData, int statusCode) {
        onBdtlsRequestEndStage();
        // 可降级的错误码需要重试，重试次数受限
        if (Arrays.equals(responseData, "recovery".getBytes())) {
            if (BdtlsSessionController.getInstance().getSessionParams(mRequest.getAk()).canRecovery()) {
                // bdtls需要降级，再来一次
                BdtlsSessionController.getInstance().getSessionParams(mRequest.getAk()).addRecoveryCount();
                // The retry goes out as a bdtls request again, with the session already set to
                // status 0 during parsing.
                mRequest.setBdtlsRequest(true);
                mRequest.retry();
            } else {
                String errorMsg = "Exceeded the limit of continuous downgrade";
                BdtlsRuntime.getBdtlsContext().logToFile(TAG, "request onFail, msg: " + errorMsg, null);
                if (mRequest.mResponseCallback != null) {
                    mRequest.mResponseCallback.onFail(new Exception(errorMsg));
                }
            }
            return;
        }
        // Any result that is not a recovery clears the downgrade count, so the limit applies only
        // to consecutive recoveries.
        BdtlsSessionController.getInstance().getSessionParams(mRequest.getAk()).resetRecoveryCount();
        // 非 recovery 处理
        if (mRequest.isBdtlsRequest()) {
            if (mRequest.responseStatusCode == 1) {
                if (mRequest.mResponseCallback != null) {
                    if (appResponseData == null) {
                        BdtlsRuntime.getBdtlsContext().logToFile(TAG, "bdtls success:" + "responseData null", null);
                    }
                    mRequest.mResponseCallback.onSuccess(appResponseData, statusCode);
                }
                mRequest.mRetryCount = 0;
            } else {
                // Retries happen only while mRetryCount is below 3. For example, counts 0, 1 and 2
                // retry and a count of 3 fails, after which the count is reset so the next request
                // starts at 0.
                if (mRequest.mRetryCount < 3) {
                    mRequest.retry();
                } else {
                    // 重试3次还失败了，那就只能onfail了
                    BdtlsRuntime.getBdtlsContext()
                            .logToFile(TAG, "request onFail: " + appResponseData, null);
                    if (mRequest.mResponseCallback != null) {
                        mRequest.mResponseCallback.onFail(new IOException("request fail : " + appResponseData));
                    }
                    mRequest.mRetryCount = 0;
                }
            }
        } else {
            // A plain request delivers its result even when it is null, after logging that case.
            if (mRequest.mResponseCallback != null) {
                if (appResponseData == null) {
                    BdtlsRuntime.getBdtlsContext().logToFile(TAG, "normal success:" + "responseData null", null);
                }
                mRequest.mResponseCallback.onSuccess(appResponseData, statusCode);
            }
            mRequest.mRetryCount = 0;
        }
    }

    /**
     * The stats variant, which forwards the network record to the business callback.
     */
    @Override
    public byte[] parseResponse(Response response, int statusCode, NetworkStatRecord record) throws Exception {
        return handleParseResponse(response, statusCode, record, true);
    }
}
