/*
 * Stand-in for the search-box HTTP SDK's builder of requests with any verb and an optional body
 * (plain stand-in, see HttpCommonRequest).
 */
package com.baidu.searchbox.http.request;

import com.baidu.searchbox.http.AbstractHttpManager;

import okhttp3.RequestBody;

/**
 * Builds an {@link HttpCommonRequest}: the common setters, the body and the manager it is sent
 * with.
 */
@SuppressWarnings("unchecked")
public abstract class HttpCommonRequestBuilder<B extends HttpCommonRequestBuilder<B>> extends HttpRequestBuilder<B> {
    protected AbstractHttpManager httpManager;
    protected RequestBody requestBody;

    public HttpCommonRequestBuilder(AbstractHttpManager httpManager) {
        this.httpManager = httpManager;
    }

    /**
     * Starts from an existing request: its url, headers and body.
     */
    public HttpCommonRequestBuilder(HttpCommonRequest<B> request, AbstractHttpManager httpManager) {
        this(httpManager);
        if (request != null) {
            url = request.url;
            headers.putAll(request.headers);
            requestBody = request.requestBody;
            if (httpManager == null) {
                this.httpManager = request.httpManager;
            }
        }
    }

    public B requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return (B) this;
    }

    @Override
    public abstract HttpCommonRequest<B> build();
}
