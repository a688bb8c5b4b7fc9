/*
 * Stand-in for the sign-in (sapi2) SDK; nobody is signed in until a test signs in through its own call.
 */
package com.baidu.sapi2.result;

/**
 * The result of a QR-code login: whether the login state changed.
 */
public class QrLoginResult {
    public boolean loginStatusChange;
}
