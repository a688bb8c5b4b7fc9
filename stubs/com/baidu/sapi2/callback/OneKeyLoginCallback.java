/*
 * Stand-in for the sign-in (sapi2) SDK; nobody is signed in until a test signs in through its own call.
 */
package com.baidu.sapi2.callback;

/**
 * Receives whether one-key login is available.
 */
public abstract class OneKeyLoginCallback {
}
