/*
 * Builds a form POST request through the parent builder, after the bdtls context has been handed
 * the request URL and this builder to add the user-id header.
 */
package com.baidu.swan.bdtls.open.network.builder;

import com.baidu.searchbox.http.AbstractHttpManager;
import com.baidu.searchbox.http.request.PostFormRequest;
import com.baidu.swan.bdtls.open.ioc.BdtlsRuntime;

/**
 * PostForm构建器，添加UserId
 */
public class PostFormRequestBuilder extends PostFormRequest.PostFormRequestBuilder {

    /**
     * 构造方法
     *
     * @param abstractHttpManager 仅用于生成HttpRequest.HttpRequestBuilder对象
     */
    public PostFormRequestBuilder(AbstractHttpManager abstractHttpManager) {
        super(abstractHttpManager);
    }

    /**
     * 构建最终的{@link HttpRequest}对象，并添加UserId
     *
     * @return 构建的{@link HttpRequest}对象
     */
    @Override
    public PostFormRequest build() {
        // Called before super.build() so the header is included in the PostFormRequest; httpUrl
        // must be set beforehand, since its toString() is used.
        BdtlsRuntime.getBdtlsContext().addUserIdToHeader(httpUrl.toString(), this);
        return super.build();
    }
}
