/*
 * Stand-in for the mini-program (swan) engine's account sign-in; no mini-program runs.
 */
package com.baidu.swan.apps.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * The signed-in user of a mini-program. No sign-in runs here: nobody is signed in.
 */
public class SwanAppAccount {
    public boolean isLogin(Context context) {
        return false;
    }

    /**
     * Would start the sign-in; no sign-in runs here, so the listener is never told of one.
     */
    public void login(Activity activity, Bundle params, OnSwanAppLoginResultListener listener) {
    }

    public static void cacheReLaunchScheme(String text) {
    }

    public void clear() {
    }
}
