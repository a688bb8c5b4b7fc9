/*
 * Adds an OPTIONS request type to the shared HTTP request framework. An OptionsRequestBuilder
 * collects settings, and build() wraps them in an OptionsRequest. The framework later calls
 * buildOkRequest, which applies the OPTIONS method name to the inherited okRequestBuilder and
 * finishes the OkHttp request.
 */
package com.baidu.swan.bdtls.open.network.request;

import com.baidu.searchbox.http.AbstractHttpManager;
import com.baidu.searchbox.http.request.HttpCommonRequest;
import com.baidu.searchbox.http.request.HttpCommonRequestBuilder;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 支持HTTP Options请求的类
 */
public class OptionsRequest extends HttpCommonRequest<OptionsRequest.OptionsRequestBuilder> {

    /**
     * 构造方法
     *
     * @param builder builder对象
     */
    public OptionsRequest(OptionsRequestBuilder builder) {
        super(builder);
    }

    /**
     * 生产OkHttp Request需要的对象
     *
     * @param requestBody okHttp request 请求需要的body
     * @return okHttp Request对象
     */
    @Override
    public Request buildOkRequest(RequestBody requestBody) {
        // OkHttp accepts either a null or a non-null body for OPTIONS, so requestBody is passed
        // through unchanged.
        return okRequestBuilder.method("OPTIONS", requestBody).build();
    }

    /**
     * 获得自己的builder对象实例
     *
     * @return builder对象实例
     */
    @Override
    public OptionsRequestBuilder newBuilder() {
        // Creates the copy builder without a manager; the single-argument constructor forwards
        // null.
        return new OptionsRequestBuilder(this);
    }

    /**
     * 获得自己的builder对象实例
     *
     * @param httpManager 绑定的manager
     * @return builder对象实例
     */
    @Override
    public OptionsRequestBuilder newBuilder(AbstractHttpManager httpManager) {
        // Use this overload to bind the copied builder to a specific manager instead of none.
        return new OptionsRequestBuilder(this, httpManager);
    }

    /**
     * builder对象
     */
    public static class OptionsRequestBuilder extends HttpCommonRequestBuilder<OptionsRequestBuilder> {

        public OptionsRequestBuilder(OptionsRequest request) {
            // Delegates with a null manager, so only the two-argument form reaches the superclass
            // copy constructor.
            this(request, null);
        }

        public OptionsRequestBuilder(AbstractHttpManager httpManager) {
            super(httpManager);
        }

        public OptionsRequestBuilder(OptionsRequest request, AbstractHttpManager httpManager) {
            super(request, httpManager);
        }

        @Override
        public OptionsRequest build() {
            // Each call returns a new OptionsRequest that takes its settings from this builder.
            return new OptionsRequest(this);
        }
    }
}
