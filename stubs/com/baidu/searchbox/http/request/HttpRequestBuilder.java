/*
 * Stand-in for the search-box HTTP SDK's request builder (plain stand-in: it records what the
 * callers set; the requests it builds are never sent).
 */
package com.baidu.searchbox.http.request;

import com.baidu.searchbox.http.cookie.CookieManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Common part of the request builders: the setters the callers chain, each answering the builder.
 */
@SuppressWarnings("unchecked")
public abstract class HttpRequestBuilder<B extends HttpRequestBuilder<B>> {
    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> urlParams = new LinkedHashMap<>();
    protected CookieManager cookieManager;
    protected boolean enableStat;
    protected int requestFrom;
    protected int requestSubFrom;
    protected int readTimeout;
    protected int writeTimeout;
    protected int connectionTimeout;

    public B url(String url) {
        this.url = url;
        return (B) this;
    }

    public B addUrlParam(String name, String value) {
        urlParams.put(name, value);
        return (B) this;
    }

    public B addHeader(String name, String value) {
        headers.put(name, value);
        return (B) this;
    }

    public B addHeaders(Map<String, String> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return (B) this;
    }

    public B setHeader(String name, String value) {
        headers.put(name, value);
        return (B) this;
    }

    public B userAgent(String userAgent) {
        return setHeader("User-Agent", userAgent);
    }

    public B cookieManager(CookieManager cookieManager) {
        this.cookieManager = cookieManager;
        return (B) this;
    }

    public B enableStat(boolean enableStat) {
        this.enableStat = enableStat;
        return (B) this;
    }

    public B requestFrom(int requestFrom) {
        this.requestFrom = requestFrom;
        return (B) this;
    }

    public B requestSubFrom(int requestSubFrom) {
        this.requestSubFrom = requestSubFrom;
        return (B) this;
    }

    public B readTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return (B) this;
    }

    public B writeTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
        return (B) this;
    }

    public B connectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
        return (B) this;
    }

    public abstract HttpRequest build();

    public void tag(Object value) {
    }

    public Object headers(Map<String,String> map) {
        return null;
    }
}
