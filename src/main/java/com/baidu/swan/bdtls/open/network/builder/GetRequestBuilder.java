/*
 * Builds a GET request through the parent builder, first passing the URL and this builder to the
 * bdtls context so it can add the user-id header.
 */
package com.baidu.swan.bdtls.open.network.builder;

import com.baidu.searchbox.http.AbstractHttpManager;
import com.baidu.searchbox.http.request.GetRequest;
import com.baidu.swan.bdtls.open.ioc.BdtlsRuntime;

/**
 * Get构建器，添加UserId
 */
public class GetRequestBuilder extends GetRequest.GetRequestBuilder {

    /**
     * 构造方法
     *
     * @param abstractHttpManager 仅用于生成HttpRequest.HttpRequestBuilder对象
     */
    public GetRequestBuilder(AbstractHttpManager abstractHttpManager) {
        super(abstractHttpManager);
    }

    /**
     * 构建最终的{@link HttpRequest}对象
     *
     * @return 构建的{@link HttpRequest}对象
     */
    @Override
    public GetRequest build() {
        // The call must precede super.build() so the added header ends up in the GetRequest;
        // httpUrl has to be set before build() is called.
        BdtlsRuntime.getBdtlsContext().addUserIdToHeader(httpUrl.toString(), this);
        return super.build();
    }
}
