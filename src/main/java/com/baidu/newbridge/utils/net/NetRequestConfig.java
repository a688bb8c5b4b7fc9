/*
 * Holds the options for a single request, which are read through getters. The defaults leave the
 * request enabled, with auto retry on and priority 1. Only the auto-retry flag has a setter.
 */
package com.baidu.newbridge.utils.net;

import java.util.Map;

/**
 * 请求配置
 */
public class NetRequestConfig {

    /**
     * url地址
     */
    private String url;

    /**
     * 此次请求开关
     */
    private boolean enabled = true;

    /**
     * Defaults to 0.
     */
    private int retryCount;

    /**
     * 自动重试
     */
    private boolean autoRetry = true;

    /**
     * 头部参数
     */
    private Map<String, String> headers;
    /**
     * 优先级，默认为1
     */
    private int priority = 1;

    /**
     * 开启缓存
     */
    private boolean cache;

    public String getUrl() {
        return url;
    }

    public boolean getEnabled() {
        return enabled;
    }


    public int getRetryCount() {
        return retryCount;
    }

    /**
     * May be null, since the field has no initializer.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Defaults to false.
     */
    public boolean getCache() {
        return cache;
    }

    public boolean getAutoRetry() {
        return autoRetry;
    }

    public void setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
    }
}
