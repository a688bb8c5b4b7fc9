/*
 * Stand-in for the sign-in (sapi2) SDK; nobody is signed in until a test signs in through its own call.
 */
package com.baidu.sapi2.outsdk;

/**
 * The operator SDK behind one-key login.
 */
public class OneKeyLoginSdkCall {
    /**
     * Receives a one-key login token.
     */
    public interface TokenListener {
    }
}
