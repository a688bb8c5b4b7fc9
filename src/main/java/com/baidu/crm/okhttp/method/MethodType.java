package com.baidu.crm.okhttp.method;

/**
 * 请求方式：BaseInfoInterceptor 按参数类型选定，RequestInterceptor 按它发送
 */
public enum MethodType {
    GET,
    POST,
    UPLOAD,
    DOWNLOAD
}
