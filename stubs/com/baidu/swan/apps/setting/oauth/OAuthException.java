/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.setting.oauth;

/**
 * An authorization failure with the engine's error code.
 */
public class OAuthException extends Exception {
    public final int mErrorCode;

    public OAuthException(String message, int errorCode) {
        super(message);
        mErrorCode = errorCode;
    }
}
