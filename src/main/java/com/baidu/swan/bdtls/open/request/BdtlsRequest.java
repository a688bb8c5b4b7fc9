/*
 * Base type for one encrypted request: executeAsync resets the status code and hands the source
 * bytes plus this object to the session controller, while subclasses supply the key and the send
 * and failure hooks. processResponseStream either decrypts a reply using the session for getAk's
 * key or, for non-encrypted requests, returns the bytes unchanged, recording the reply's status in
 * responseStatusCode.
 */
package com.baidu.swan.bdtls.open.request;

import androidx.annotation.NonNull;

import com.baidu.swan.bdtls.open.BdtlsMessageHelper;
import com.baidu.swan.bdtls.open.BdtlsSessionController;
import com.baidu.swan.bdtls.open.ioc.BdtlsRuntime;
import com.baidu.swan.bdtls.open.model.BdtlsModel;
import com.baidu.swan.bdtls.open.model.BdtlsRequestConfig;
import com.baidu.swan.bdtls.open.network.BdtlsNetworkConfig;

import java.io.IOException;

/**
 * 请求上下文，封装一次请求的流程：
 * 1、请求之前加密
 * 2、发起请求，结果获取和解密
 */
public abstract class BdtlsRequest {
    public static final String TAG = "BdtlsRequest";
    public static final boolean DEBUG = false;
    /**
     * False by default, so unless setBdtlsRequest(true) is called replies pass through
     * processResponseStream unchanged.
     */
    public boolean isBdtlsRequest = false;
    /**
     * 0 after each executeAsync, -1 when decryption yields no response params, otherwise the
     * status carried by the reply.
     */
    public int responseStatusCode = 0;

    public void method(String method) {
        mMethod = method;
    }

    public final void executeAsync(byte[] src) {
        // Reset so a status from an earlier run, such as before a retry, does not carry over.
        responseStatusCode = 0;
        BdtlsSessionController.getInstance().requestOnIOThread(src, this);
    }

    public String getMethod() {
        return mMethod;
    }

    public String mMethod;

    /**
     * 是否是tls请求
     */
    public boolean isBdtlsRequest() {
        return isBdtlsRequest;
    }

    public void setBdtlsRequest(boolean bdtlsRequest) {
        isBdtlsRequest = bdtlsRequest;
    }

    /**
     * 开始tls发送请求
     */
    public abstract void request(byte[] data);


    public abstract String getAk();

    /**
     * Default has no listener; subclasses may override to report request stages.
     */
    public BdtlsRequestConfig.BdtlsRequestStageListener getBdtlsRequestStageListener() {
        return null;
    }

    /**
     * 请求完全失败
     */
    public abstract void onFail(IOException e);

    /**
     * 请求错误，包括网络请求、网关请求
     */
    public abstract void onRequestError(int statusCode, String msg);

    /**
     * 开始发送网络请求
     */
    public abstract void onStartSendRequest(BdtlsNetworkConfig networkConfig);


    /**
     * 解密和反序列号 获取responseMessage
     */
    @NonNull
    public final String processResponseData(@NonNull byte[] data) {
        // Decodes with the platform default charset.
        return new String(processResponseStream(data));
    }

    /**
     * 解密和反序列号 获取responseMessage
     */
    public final byte[] processResponseStream(byte[] data) {
        // Empty or null data is only logged; processing continues with it.
        if (data == null || data.length == 0) {
            BdtlsRuntime.getBdtlsContext().logToFile(
                    TAG, "encodeResponseData null, isBdtlsRequest:" + isBdtlsRequest, null);
        }
        if (isBdtlsRequest) {// tls请求
            String ak = getAk();
            BdtlsModel.ResponseParams responseParams = BdtlsMessageHelper.getInstance()
                    .getApplicationResponseMessage(BdtlsSessionController.getInstance().getSessionParams(ak), data);

            if (responseParams != null) {
                // The original bytes are kept when the decrypted message is null or empty.
                if (responseParams.getResponseMessage() != null && responseParams.getResponseMessage().length > 0) {
                    data = responseParams.getResponseMessage();
                }
                // Without a status in the reply, the value left by executeAsync (0) remains.
                if (responseParams.getResponseStatusCode() != null) {
                    responseStatusCode = responseParams.getResponseStatusCode();
                }
            } else {
                responseStatusCode = -1;
            }
            // The resulting status, including -1, is written back into the session params for this
            // key.
            BdtlsSessionController.getInstance().getSessionParams(ak).setSessionStatusCode(responseStatusCode);
        }
        return data;
    }
}
