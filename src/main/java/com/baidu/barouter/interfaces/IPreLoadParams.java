package com.baidu.barouter.interfaces;

/**
 * 预加载参数：页面打开前，由跳转参数构建一个请求参数提前发出请求
 */
public interface IPreLoadParams {
    /**
     * 由跳转参数构建请求参数，返回null不请求
     */
    Object buildParams(Object paramsObj);

    /**
     * 支持的模块名
     */
    String getSupportModule();

    /**
     * 支持的页面名，为空时为模块主页
     */
    String getSupportPage();
}
