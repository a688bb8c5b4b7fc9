/*
 * Defines an HTTP request sent with the OPTIONS method, together with a builder of matching type.
 * build() on the builder constructs an OptionsRequest from it. newBuilder on a request creates a
 * builder from that request, optionally bound to a manager. When the okhttp request is made,
 * buildOkRequest applies "OPTIONS" to the inherited okRequestBuilder and returns its build result.
 */
package com.baidu.swan.network.request;

import com.baidu.searchbox.http.AbstractHttpManager;
import com.baidu.searchbox.http.request.HttpCommonRequest;
import com.baidu.searchbox.http.request.HttpCommonRequestBuilder;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * This class overrides {@link HttpCommonRequest} to function as a HTTP
 * request of method OPTIONS
 */
public class OptionsRequest extends HttpCommonRequest<OptionsRequest.OptionsRequestBuilder> {

    public OptionsRequest(OptionsRequestBuilder builder) {
        super(builder);

    }

    @Override
    public Request buildOkRequest(RequestBody requestBody) {
        // okhttp's method call accepts a null body for OPTIONS, so requests without a payload pass
        // through. Everything else set on okRequestBuilder is kept.
        return okRequestBuilder
                .method("OPTIONS", requestBody).build();
    }

    @Override
    public OptionsRequestBuilder newBuilder() {
        return new OptionsRequestBuilder(this);
    }

    @Override
    public OptionsRequestBuilder newBuilder(AbstractHttpManager httpManager) {
        return new OptionsRequestBuilder(this, httpManager);
    }

    public static class OptionsRequestBuilder
            extends HttpCommonRequestBuilder<OptionsRequestBuilder> {

        public OptionsRequestBuilder(OptionsRequest request) {
            // A null manager is forwarded, sharing the two-argument constructor with
            // newBuilder(httpManager).
            this(request, null);
        }

        public OptionsRequestBuilder(OptionsRequest request, AbstractHttpManager httpManager) {
            super(request, httpManager);
        }

        public OptionsRequestBuilder(AbstractHttpManager httpManager) {
            super(httpManager);
        }

        @Override
        public OptionsRequest build() {
            return new OptionsRequest(this);
        }
    }
}
