/*
 * Stand-in for the sign-in (sapi2) SDK: a login that the app starts signs in one local account (PassportSDK).
 */
package com.baidu.sapi2.result;

/**
 * How the account center ended; code -10001 asks the host to sign in.
 */
public class AccountCenterResult {
    public static final int ERROR_CODE_NOT_LOGIN = -10001;

    private final int resultCode;

    public AccountCenterResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void loginSuc() {
    }
}
