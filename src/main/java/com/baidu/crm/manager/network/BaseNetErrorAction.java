package com.baidu.crm.manager.network;

import com.baidu.crm.okhttp.config.OKHttpConfig;

/**
 * 服务端错误码的处理：按 getErrorCode 登记到请求上，ErrorInfoInterceptor 遇到该错误码时执行，
 * 代替默认的错误提示
 */
public abstract class BaseNetErrorAction {

    public abstract int getErrorCode();

    /**
     * 非空时替换回调给调用方的错误信息
     */
    public abstract String getErrorMsg();

    /**
     * 为 true 时挂起请求：不再回调调用方（由 action 自己决定重发或失败）
     */
    public boolean holdRequest() {
        return false;
    }

    /**
     * @param dataText 服务端原始返回
     */
    public abstract void doAction(int statusCode, String dataText, OKHttpConfig config);

    public void executeAction(int statusCode, String errorMsg, String dataText, OKHttpConfig config) {
        doAction(statusCode, dataText, config);
    }
}
