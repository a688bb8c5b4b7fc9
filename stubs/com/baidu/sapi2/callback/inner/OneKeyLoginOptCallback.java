/*
 * Stand-in for the sign-in (sapi2) SDK; nobody is signed in until a test signs in through its own call.
 */
package com.baidu.sapi2.callback.inner;

/**
 * Receives the phone information read for one-key login.
 */
public interface OneKeyLoginOptCallback {
}
