/*
 * Stand-in for the sign-in (sapi2) SDK: a login that the app starts signs in one local account (PassportSDK).
 */
package com.baidu.sapi2;

import com.baidu.sapi2.callback.GetTplStokenCallback;
import com.baidu.sapi2.result.GetTplStokenResult;

import java.util.List;

/**
 * Account requests to the sign-in server. There is no server here: each request fails.
 */
public class SapiAccountService {
    public void getTplStoken(GetTplStokenCallback callback, String bduss, List<String> tpls) {
        GetTplStokenResult result = new GetTplStokenResult();
        result.failureType = GetTplStokenResult.FailureType.BDUSS_STOKEN_INVALID;
        callback.onFailure(result);
    }
}
