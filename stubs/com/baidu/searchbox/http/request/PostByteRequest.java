/*
 * Stand-in for the search-box HTTP SDK's POST request with a byte body (plain stand-in, see
 * HttpRequest).
 */
package com.baidu.searchbox.http.request;

import okhttp3.MediaType;

/**
 * A POST request whose body is a byte array.
 */
public class PostByteRequest extends HttpRequest {
    PostByteRequest(String url) {
        super(url);
    }

    /**
     * Builds a {@link PostByteRequest}.
     */
    public static class PostByteRequestBuilder extends HttpRequestBuilder<PostByteRequestBuilder> {
        private byte[] content;
        private MediaType mediaType;

        public PostByteRequestBuilder content(byte[] content) {
            this.content = content;
            return this;
        }

        public PostByteRequestBuilder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        @Override
        public PostByteRequest build() {
            return new PostByteRequest(url);
        }
    }
}
