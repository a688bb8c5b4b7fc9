/*
 * Builds a POST request with a string body through the parent builder, first letting the bdtls
 * context add the user-id header for the target URL.
 */
package com.baidu.swan.bdtls.open.network.builder;

import com.baidu.searchbox.http.AbstractHttpManager;
import com.baidu.searchbox.http.request.HttpRequest;
import com.baidu.searchbox.http.request.PostStringRequest;
import com.baidu.swan.bdtls.open.ioc.BdtlsRuntime;

/**
 * PostString构建器，添加UserId
 */
public class PostStringRequestBuilder extends PostStringRequest.PostStringRequestBuilder {

    /**
     * 构造方法
     *
     * @param abstractHttpManager 仅用于生成HttpRequest.HttpRequestBuilder对象
     */
    public PostStringRequestBuilder(AbstractHttpManager abstractHttpManager) {
        super(abstractHttpManager);
    }

    /**
     * 构建最终的{@link HttpRequest}对象，并添加UserId
     *
     * @return 构建的{@link HttpRequest}对象
     */
    @Override
    public HttpRequest build() {
        // The header goes on before super.build() creates the request; the return type is the
        // wider HttpRequest, so a caller needing PostStringRequest must cast, and httpUrl must be
        // set first.
        BdtlsRuntime.getBdtlsContext().addUserIdToHeader(httpUrl.toString(), this);
        return super.build();
    }
}
