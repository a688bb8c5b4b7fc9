/*
 * Stand-in for the sign-in (sapi2) SDK: a login that the app starts signs in one local account (PassportSDK).
 */
package com.baidu.sapi2.utils;

import android.widget.Toast;

import com.baidu.searchbox.common.runtime.AppRuntime;

/**
 * Shows a short toast.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(String text) {
        Toast.makeText(AppRuntime.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }
}
