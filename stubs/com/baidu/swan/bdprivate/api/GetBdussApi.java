/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdprivate.api;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.result.ISwanApiResult;
import com.baidu.swan.apps.api.base.SwanBaseApi;

public class GetBdussApi extends SwanBaseApi {
    public GetBdussApi(ISwanApiContext iSwanApiContext) {
        super(iSwanApiContext);
    }

    public ISwanApiResult getBduss(String text) {
        return null;
    }

    @Override
    public String getLogTag() {
        return "Api-Account";
    }
}
