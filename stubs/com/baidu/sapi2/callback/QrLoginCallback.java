/*
 * Stand-in for the sign-in (sapi2) SDK: a login that the app starts signs in one local account (PassportSDK).
 */
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.QrLoginResult;
import com.baidu.sapi2.shell.result.WebAuthResult;

/**
 * Receives the end of a QR-code login.
 */
public abstract class QrLoginCallback {
    public abstract void onFinish(QrLoginResult result);

    public abstract void onLocalLogin(WebAuthResult result);
}
