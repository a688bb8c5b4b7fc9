/*
 * Builds a PUT request with a body through the parent builder, first passing the URL and this
 * builder to the bdtls context so it can add the user-id header.
 */
package com.baidu.swan.bdtls.open.network.builder;

import com.baidu.searchbox.http.AbstractHttpManager;
import com.baidu.searchbox.http.request.PutBodyRequest;
import com.baidu.swan.bdtls.open.ioc.BdtlsRuntime;

/**
 * PutBody构建器，添加UserId
 */
public class PutBodyRequestBuilder extends PutBodyRequest.PutBodyRequestBuilder {

    /**
     * 构造方法
     *
     * @param abstractHttpManager 仅用于生成HttpRequest.HttpRequestBuilder对象
     */
    public PutBodyRequestBuilder(AbstractHttpManager abstractHttpManager) {
        super(abstractHttpManager);
    }

    /**
     * 构建最终的{@link HttpRequest}对象，并添加UserId
     *
     * @return 构建的{@link HttpRequest}对象
     */
    @Override
    public PutBodyRequest build() {
        // Kept ahead of super.build() so the added header is in the PutBodyRequest; httpUrl must
        // already be set, or toString() fails.
        BdtlsRuntime.getBdtlsContext().addUserIdToHeader(httpUrl.toString(), this);
        return super.build();
    }
}
