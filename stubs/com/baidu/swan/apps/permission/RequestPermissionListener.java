/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.permission;

/**
 * Hears whether a permission request was granted.
 */
public interface RequestPermissionListener {
    void onAuthorizedSuccess(String message);

    void onAuthorizedFailed(int errorCode, String message);
}
