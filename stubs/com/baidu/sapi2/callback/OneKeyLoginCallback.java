/*
 * Stand-in for the sign-in (sapi2) SDK: a login that the app starts signs in one local account (PassportSDK).
 */
package com.baidu.sapi2.callback;

/**
 * Receives whether one-key login is available.
 */
public abstract class OneKeyLoginCallback {
}
