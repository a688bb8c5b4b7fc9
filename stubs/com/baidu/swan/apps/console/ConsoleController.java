/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.console;

import android.content.Context;

public class ConsoleController {
    public static boolean isConsoleEnabled() {
        return false;
    }

    public static void toggleConsole(Context context) {
    }
}
