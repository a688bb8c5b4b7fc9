/*
 * Builds a HEAD request through the parent builder, first letting the bdtls context put the
 * user-id header on this builder for the target URL.
 */
package com.baidu.swan.bdtls.open.network.builder;

import com.baidu.searchbox.http.AbstractHttpManager;
import com.baidu.searchbox.http.request.HeadRequest;
import com.baidu.swan.bdtls.open.ioc.BdtlsRuntime;

/**
 * Head构建器，添加UserId
 */
public class HeadRequestBuilder extends HeadRequest.HeadRequestBuilder {

    /**
     * 构造方法
     *
     * @param abstractHttpManager 仅用于生成HttpRequest.HttpRequestBuilder对象
     */
    public HeadRequestBuilder(AbstractHttpManager abstractHttpManager) {
        super(abstractHttpManager);
    }

    /**
     * 构建最终的{@link HttpRequest}对象
     *
     * @return 构建的{@link HttpRequest}对象
     */
    @Override
    public HeadRequest build() {
        // Placed before super.build() so the header is part of the built request; calling build()
        // without setting a URL fails on httpUrl.toString().
        BdtlsRuntime.getBdtlsContext().addUserIdToHeader(httpUrl.toString(), this);
        return super.build();
    }
}
