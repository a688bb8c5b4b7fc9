package com.baidu.platform.comapi.license;

import java.util.Map;

/**
 * Callback given to ILicenseAuthManager.loadAuth. Results arrive through onSuccess and failures
 * through onError.
 */
public interface ILicenseAuthManagerListener {

    /**
     * 服务授权请求结果回调
     *
     * @param tag               tag
     * @param businessTag       业务tag
     * @param businessDataTotal 业务数据总条数
     * @param authData          授权数据
     */
    void onSuccess(String tag, String businessTag, int businessDataTotal, Map<String, Integer> authData);

    /**
     * 服务授权请求异常
     *
     * @param tag         tag
     * @param businessTag 业务标识
     * @param errorId     错误码
     * @param statusCode  状态码
     * @param msg         错误信息
     * @param ex          异常
     */
    void onError(String tag, String businessTag, int errorId, int statusCode, String msg, Exception ex);
}
