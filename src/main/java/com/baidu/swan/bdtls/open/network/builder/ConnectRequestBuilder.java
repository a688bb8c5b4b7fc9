/*
 * Builds a CONNECT request exactly as the parent builder does, except that build() first has the
 * shared bdtls context add the user-id header for the request URL.
 */
package com.baidu.swan.bdtls.open.network.builder;

import com.baidu.searchbox.http.AbstractHttpManager;
import com.baidu.swan.bdtls.open.ioc.BdtlsRuntime;
import com.baidu.swan.bdtls.open.network.request.ConnectRequest;

/**
 * CONNECT构建器，添加UserId
 */
public class ConnectRequestBuilder extends ConnectRequest.ConnectRequestBuilder {

    /**
     * 构造方法
     *
     * @param abstractHttpManager 仅用于生成HttpRequest.HttpRequestBuilder对象
     */
    public ConnectRequestBuilder(AbstractHttpManager abstractHttpManager) {
        super(abstractHttpManager);
    }

    /**
     * 构建最终的{@link HttpRequest}对象，并添加UserId
     *
     * @return 构建的{@link HttpRequest}对象
     */
    @Override
    public ConnectRequest build() {
        // Runs before super.build() so the header is already on this builder when the request is
        // created; httpUrl must be set first, as its toString() is called here.
        BdtlsRuntime.getBdtlsContext().addUserIdToHeader(httpUrl.toString(), this);
        return super.build();
    }
}
