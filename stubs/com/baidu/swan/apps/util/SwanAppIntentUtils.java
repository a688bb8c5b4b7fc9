/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import android.content.Intent;
import android.os.Bundle;

public class SwanAppIntentUtils {
    public static boolean checkIntentRefuseService(Intent intent) {
        return false;
    }

    public static boolean safeGetBoolean(Bundle bundle, String text, boolean flag) {
        return false;
    }

    public static String safeGetString(Bundle bundle, String text) {
        return null;
    }

    public static int safeGetInt(Bundle bundle, String text, int value) {
        return 0;
    }

    public static Bundle safeGetBundle(Bundle bundle, String text) {
        return null;
    }
}
