/*
 * Stand-in for the sign-in (sapi2) SDK: a login that the app starts signs in one local account (PassportSDK).
 */
package com.baidu.sapi2.result;

/**
 * The result of a QR-code login: whether the login state changed.
 */
public class QrLoginResult {
    public boolean loginStatusChange;
}
