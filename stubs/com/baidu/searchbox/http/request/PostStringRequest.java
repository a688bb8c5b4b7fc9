/*
 * Stand-in for the search-box HTTP SDK's POST request with a text body (plain stand-in, see
 * HttpRequest).
 */
package com.baidu.searchbox.http.request;

import okhttp3.MediaType;

/**
 * A POST request whose body is a string.
 */
public class PostStringRequest extends HttpRequest {
    PostStringRequest(String url) {
        super(url);
    }

    /**
     * Builds a {@link PostStringRequest}.
     */
    public static class PostStringRequestBuilder extends HttpRequestBuilder<PostStringRequestBuilder> {
        private String content;
        private MediaType mediaType;

        public PostStringRequestBuilder content(String content) {
            this.content = content;
            return this;
        }

        public PostStringRequestBuilder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        @Override
        public PostStringRequest build() {
            return new PostStringRequest(url);
        }
    }
}
