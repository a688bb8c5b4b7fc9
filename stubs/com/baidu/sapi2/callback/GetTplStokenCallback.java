/*
 * Stand-in for the sign-in (sapi2) SDK: a login that the app starts signs in one local account (PassportSDK).
 */
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.GetTplStokenResult;

/**
 * Receives the stokens of a request.
 */
public abstract class GetTplStokenCallback {
    public abstract void onSuccess(GetTplStokenResult result);

    public abstract void onFailure(GetTplStokenResult result);
}
