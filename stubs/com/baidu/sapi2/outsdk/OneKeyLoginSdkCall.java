/*
 * Stand-in for the sign-in (sapi2) SDK: a login that the app starts signs in one local account (PassportSDK).
 */
package com.baidu.sapi2.outsdk;

import org.json.JSONObject;

/**
 * The operator SDK behind one-key login.
 */
public class OneKeyLoginSdkCall {
    /**
     * Receives a one-key login token.
     */
    public interface TokenListener {
        default void onGetTokenComplete(JSONObject object) {
        }
    }
}
