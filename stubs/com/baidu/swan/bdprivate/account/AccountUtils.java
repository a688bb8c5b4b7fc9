/*
 * Stand-in for the mini-program (swan) engine's account helpers (sign-in is a plain stand-in).
 */
package com.baidu.swan.bdprivate.account;

import android.content.Context;

import com.baidu.swan.bdprivate.extensions.loginauthmobile.SwanAppPhoneLoginDialog;
import android.app.Application;

/**
 * Account helpers of the mini-program engine.
 */
public class AccountUtils {
    /**
     * Starts the SMS login of the login view. No SMS is sent here, so the callback is not called.
     */
    public static void startSmsViewLogin(Context context, SwanAppPhoneLoginDialog.SwanAppPhoneLoginCallback callback,
            String invokeId) {
    }

    public static boolean isGuestLoginAnyProcess(Application application) {
        return false;
    }
}
