/*
 * Stand-in for the speech SDK's logger: writes to the Android log.
 */
package com.baidu.speech.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String... msgs) {
        Log.d(tag, String.join("", msgs));
    }
}
