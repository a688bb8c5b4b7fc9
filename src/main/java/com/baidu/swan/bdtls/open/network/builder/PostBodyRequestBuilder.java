/*
 * Builds a POST request with a body through the parent builder, after the bdtls context has been
 * handed the URL and this builder to add the user-id header.
 */
package com.baidu.swan.bdtls.open.network.builder;

import com.baidu.searchbox.http.AbstractHttpManager;
import com.baidu.searchbox.http.request.PostBodyRequest;
import com.baidu.swan.bdtls.open.ioc.BdtlsRuntime;

/**
 * PostBody构建器，添加UserId
 */
public class PostBodyRequestBuilder extends PostBodyRequest.PostBodyRequestBuilder {

    /**
     * 构造方法
     *
     * @param abstractHttpManager 仅用于生成HttpRequest.HttpRequestBuilder对象
     */
    public PostBodyRequestBuilder(AbstractHttpManager abstractHttpManager) {
        super(abstractHttpManager);
    }

    /**
     * 构建最终的{@link HttpRequest}对象，并添加UserId
     *
     * @return 构建的{@link HttpRequest}对象
     */
    @Override
    public PostBodyRequest build() {
        // Must come before super.build(), which turns the builder's headers into the request; an
        // unset httpUrl fails here before any request is made.
        BdtlsRuntime.getBdtlsContext().addUserIdToHeader(httpUrl.toString(), this);
        return super.build();
    }

}
