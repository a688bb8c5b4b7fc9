/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.uuid.utils;

import android.app.Application;

public class PermissionUtils {
    public static boolean hasPermission(Application application, String text) {
        return false;
    }
}
