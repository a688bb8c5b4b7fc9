package com.baidu.swan.apps.util;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the mini-program engine's SwanAppActivityUtils (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppActivityUtils {
    public static Object startActivitySafely(Context p0, Intent p1) { return null; }
}
