/*
 * Builds a DELETE request through the parent builder after the runtime's bdtls context has been
 * given the URL and this builder to add the user-id header.
 */
package com.baidu.swan.bdtls.open.network.builder;

import com.baidu.searchbox.http.AbstractHttpManager;
import com.baidu.searchbox.http.request.DeleteRequest;
import com.baidu.swan.bdtls.open.ioc.BdtlsRuntime;

/**
 * Delete构建器，添加UserId
 */
public class DeleteRequestBuilder extends DeleteRequest.DeleteRequestBuilder {

    /**
     * 构造方法
     *
     * @param abstractHttpManager 仅用于生成HttpRequest.HttpRequestBuilder对象
     */
    public DeleteRequestBuilder(AbstractHttpManager abstractHttpManager) {
        super(abstractHttpManager);
    }

    /**
     * 构建最终的{@link HttpRequest}对象
     *
     * @return 构建的{@link HttpRequest}对象
     */
    @Override
    public DeleteRequest build() {
        // Headers must be added before super.build(), which creates the request from the builder's
        // state; an unset httpUrl would fail on toString() here.
        BdtlsRuntime.getBdtlsContext().addUserIdToHeader(httpUrl.toString(), this);
        return super.build();
    }
}
