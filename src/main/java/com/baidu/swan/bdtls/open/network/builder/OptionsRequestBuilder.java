/*
 * Builds an OPTIONS request the same way as its parent builder, except that build() first asks the
 * shared bdtls context to add the user-id header for the URL.
 */
package com.baidu.swan.bdtls.open.network.builder;

import com.baidu.searchbox.http.AbstractHttpManager;
import com.baidu.swan.bdtls.open.ioc.BdtlsRuntime;
import com.baidu.swan.bdtls.open.network.request.OptionsRequest;

/**
 * OPTIONS构建器，添加UserId
 */
public class OptionsRequestBuilder extends OptionsRequest.OptionsRequestBuilder {

    /**
     * 构造方法
     *
     * @param abstractHttpManager 仅用于生成HttpRequest.HttpRequestBuilder对象
     */
    public OptionsRequestBuilder(AbstractHttpManager abstractHttpManager) {
        super(abstractHttpManager);
    }

    /**
     * 构建最终的{@link HttpRequest}对象，并添加UserId
     *
     * @return 构建的{@link HttpRequest}对象
     */
    @Override
    public OptionsRequest build() {
        // Runs before super.build() so the header is on this builder when the OptionsRequest is
        // created; httpUrl must already be set for toString() to work.
        BdtlsRuntime.getBdtlsContext().addUserIdToHeader(httpUrl.toString(), this);
        return super.build();
    }
}
