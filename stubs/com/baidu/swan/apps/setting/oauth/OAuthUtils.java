/*
 * Stand-in for the mini-program (swan) engine's authorization helpers; no mini-program runs.
 */
package com.baidu.swan.apps.setting.oauth;

import com.baidu.searchbox.unitedscheme.utils.UnitedSchemeUtility;
import com.baidu.searchbox.unitedscheme.CallbackHandler;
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

    public static void release() {
    }

    public static void log(String text, boolean flag) {
    }

    /**
     * Answers a call whose authorization was denied: the error of the result goes to the callback.
     */
    public static void processPermissionDeny(TaskResult<?> result, CallbackHandler handler, String callback) {
        if (handler != null && callback != null) {
            handler.handleSchemeDispatchCallback(callback,
                    UnitedSchemeUtility.wrapCallbackParams(result == null ? 10001 : result.getErrorCode(),
                            getErrorMessage(result == null ? 10001 : result.getErrorCode())).toString());
        }
    }
}
