/*
 * Builds a TRACE request through the parent builder, after the runtime's bdtls context has been
 * given the URL and this builder to add the user-id header.
 */
package com.baidu.swan.bdtls.open.network.builder;

import com.baidu.searchbox.http.AbstractHttpManager;
import com.baidu.swan.bdtls.open.ioc.BdtlsRuntime;
import com.baidu.swan.bdtls.open.network.request.TraceRequest;

/**
 * TRACE构建器，添加UserId
 */
public class TraceRequestBuilder extends TraceRequest.TraceRequestBuilder {

    /**
     * 构造方法
     *
     * @param abstractHttpManager 仅用于生成HttpRequest.HttpRequestBuilder对象
     */
    public TraceRequestBuilder(AbstractHttpManager abstractHttpManager) {
        super(abstractHttpManager);
    }

    /**
     * 构建最终的{@link HttpRequest}对象
     *
     * @return 构建的{@link HttpRequest}对象
     */
    @Override
    public TraceRequest build() {
        // Runs before super.build() so the TraceRequest carries the header; building without
        // setting a URL fails on httpUrl.toString().
        BdtlsRuntime.getBdtlsContext().addUserIdToHeader(httpUrl.toString(), this);
        return super.build();
    }
}
