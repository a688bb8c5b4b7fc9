/*
 * Stand-in for the mini-program (swan) engine's authorization helpers; no mini-program runs.
 */
package com.baidu.swan.apps.setting.oauth;

/**
 * Reads the outcome of an authorization task.
 */
public final class OAuthUtils {
    private OAuthUtils() {
    }

    /**
     * Whether the task finished with the scope granted.
     */
    public static boolean isAuthorizeOk(TaskResult<?> result) {
        return result != null && result.isOk();
    }

    /**
     * The message sent back with an authorization error code.
     */
    public static String getErrorMessage(int errorCode) {
        return "authorize failed, errCode: " + errorCode;
    }
}
