/*
 * Stand-in for the sign-in (sapi2) SDK: a login that the app starts signs in one local account (PassportSDK).
 */
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.AccountCenterResult;

/**
 * Receives what happened in the account center.
 */
public abstract class AccountCenterCallback {
    public abstract void onFinish(AccountCenterResult result);

    public void onBdussChange() {
    }

    public void onSocialBind(String type) {
    }
}
