/*
 * Defines an HTTP request issued with the TRACE method, plus its builder. The builder's build()
 * produces a TraceRequest from its own state. newBuilder turns a request back into a builder, with
 * or without a manager. buildOkRequest finishes the inherited okhttp Request.Builder by naming the
 * method "TRACE" and building it.
 */
package com.baidu.swan.network.request;

import com.baidu.searchbox.http.AbstractHttpManager;
import com.baidu.searchbox.http.request.HttpCommonRequest;
import com.baidu.searchbox.http.request.HttpCommonRequestBuilder;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * This class overrides {@link HttpCommonRequest} to function as a HTTP
 * request of method TRACE
 */
public class TraceRequest extends HttpCommonRequest<TraceRequest.TraceRequestBuilder> {

    public TraceRequest(TraceRequestBuilder builder) {
        super(builder);

    }

    @Override
    public Request buildOkRequest(RequestBody requestBody) {
        // The body argument may be null, since okhttp does not require one for TRACE. Only the
        // method name is added to the shared builder before build().
        return okRequestBuilder
                .method("TRACE", requestBody).build();
    }

    @Override
    public TraceRequestBuilder newBuilder() {
        return new TraceRequestBuilder(this);
    }

    @Override
    public TraceRequestBuilder newBuilder(AbstractHttpManager httpManager) {
        return new TraceRequestBuilder(this, httpManager);
    }

    public static class TraceRequestBuilder
            extends HttpCommonRequestBuilder<TraceRequestBuilder> {

        public TraceRequestBuilder(TraceRequest request) {
            // Reuses the manager-taking constructor with null as the manager.
            this(request, null);
        }

        public TraceRequestBuilder(TraceRequest request, AbstractHttpManager httpManager) {
            super(request, httpManager);
        }

        public TraceRequestBuilder(AbstractHttpManager httpManager) {
            super(httpManager);
        }

        @Override
        public TraceRequest build() {
            return new TraceRequest(this);
        }
    }
}
