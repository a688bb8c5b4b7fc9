/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.bdprivate.extensions.account;

import com.baidu.swan.apps.api.base.ISwanApiContext;
import com.baidu.swan.apps.api.result.ISwanApiResult;
import com.baidu.swan.apps.api.base.SwanBaseApi;

public class FaceVerifyApi extends SwanBaseApi {
    public FaceVerifyApi(ISwanApiContext iSwanApiContext) {
        super(iSwanApiContext);
    }

    public ISwanApiResult commonFaceVerify(String text) {
        return null;
    }

    @Override
    public String getLogTag() {
        return "Api-Account";
    }
}
