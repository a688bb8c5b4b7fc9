package com.baidu.crm.okhttp.interceptor;

/**
 * 解析成功后、回调前对数据做的自定义处理（RequestConfig.customAction）
 */
public interface CustomAction {
    void invokeAction(Object data);
}
