/*
 * Stand-in for the search-box HTTP SDK's GET request (plain stand-in, see HttpRequest).
 */
package com.baidu.searchbox.http.request;

/**
 * A GET request.
 */
public class GetRequest extends HttpRequest {
    GetRequest(String url) {
        super(url);
    }

    /**
     * Builds a {@link GetRequest}.
     */
    public static class GetRequestBuilder extends HttpRequestBuilder<GetRequestBuilder> {
        @Override
        public GetRequest build() {
            return new GetRequest(url);
        }
    }
}
