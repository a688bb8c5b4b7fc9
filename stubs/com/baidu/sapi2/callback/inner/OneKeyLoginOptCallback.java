/*
 * Stand-in for the sign-in (sapi2) SDK: a login that the app starts signs in one local account (PassportSDK).
 */
package com.baidu.sapi2.callback.inner;

import com.baidu.sapi2.result.OneKeyLoginOptResult;

/**
 * Receives the phone information read for one-key login.
 */
public interface OneKeyLoginOptCallback {
    default void onFinish(OneKeyLoginOptResult result) {
    }
}
