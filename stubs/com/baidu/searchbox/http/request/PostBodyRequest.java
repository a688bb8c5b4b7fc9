/*
 * Stand-in for the search-box HTTP SDK's POST request with a body (plain stand-in, see
 * HttpRequest: no request is sent).
 */
package com.baidu.searchbox.http.request;

import okhttp3.RequestBody;

/**
 * A POST request with a request body.
 */
public class PostBodyRequest extends HttpRequest {
    final RequestBody requestBody;

    PostBodyRequest(String url, RequestBody requestBody) {
        super(url);
        this.requestBody = requestBody;
    }

    public static class PostBodyRequestBuilder extends HttpRequestBuilder<PostBodyRequestBuilder> {
        private RequestBody requestBody;

        public PostBodyRequestBuilder requestBody(RequestBody requestBody) {
            this.requestBody = requestBody;
            return this;
        }

        @Override
        public PostBodyRequest build() {
            return new PostBodyRequest(url, requestBody);
        }
    }
}
