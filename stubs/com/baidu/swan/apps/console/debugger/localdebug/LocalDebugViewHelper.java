/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.console.debugger.localdebug;

import android.app.Activity;
import android.view.View;

public class LocalDebugViewHelper {
    public static View addDebugRunningView(Activity activity) {
        return null;
    }

    public static void removeDebugRunningView(Activity activity, View view) {
    }
}
