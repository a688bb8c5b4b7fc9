/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.permission;

import android.app.Activity;
import com.baidu.swan.apps.screenshot.capturelongscreen.SwanAppLongScreenShotUtils$2;

public class RequestPermissionHelper {
    public static Object handleSystemAuthorizedWithDialog(String text, String[] strings, int value, Activity activity, SwanAppLongScreenShotUtils$2 swanAppLongScreenShotUtils$2) {
        return null;
    }
}
