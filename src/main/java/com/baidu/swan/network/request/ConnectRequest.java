/*
 * Defines an HTTP request whose call goes out with the CONNECT method, paired with its own
 * builder. The builder's build() wraps itself in a new ConnectRequest. newBuilder goes the other
 * way, making a builder from an existing request, with or without a manager. buildOkRequest then
 * sets the method name on the inherited okhttp Request.Builder and builds the final Request.
 */
package com.baidu.swan.network.request;

import com.baidu.searchbox.http.AbstractHttpManager;
import com.baidu.searchbox.http.request.HttpCommonRequest;
import com.baidu.searchbox.http.request.HttpCommonRequestBuilder;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * This class overrides {@link HttpCommonRequest} to function as a HTTP
 * request of method CONNECT
 */
public class ConnectRequest extends HttpCommonRequest<ConnectRequest.ConnectRequestBuilder> {

    public ConnectRequest(ConnectRequestBuilder builder) {
        super(builder);

    }

    @Override
    public Request buildOkRequest(RequestBody requestBody) {
        // Only the method is set here. The given body, which okhttp's method call allows to be
        // null for CONNECT, is attached along with it.
        return okRequestBuilder
                .method("CONNECT", requestBody).build();
    }

    @Override
    public ConnectRequestBuilder newBuilder() {
        return new ConnectRequestBuilder(this);
    }

    @Override
    public ConnectRequestBuilder newBuilder(AbstractHttpManager httpManager) {
        return new ConnectRequestBuilder(this, httpManager);
    }

    public static class ConnectRequestBuilder
            extends HttpCommonRequestBuilder<ConnectRequestBuilder> {

        public ConnectRequestBuilder(ConnectRequest request) {
            // Delegates with a null manager, so both request-based paths share one constructor.
            this(request, null);
        }

        public ConnectRequestBuilder(ConnectRequest request, AbstractHttpManager httpManager) {
            super(request, httpManager);
        }

        public ConnectRequestBuilder(AbstractHttpManager httpManager) {
            super(httpManager);
        }

        @Override
        public ConnectRequest build() {
            return new ConnectRequest(this);
        }
    }
}
