/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.shortcut;

import android.content.Context;

import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;

/**
 * The engine's SwanAppShortcutHelper:
 * only what the project's code calls; calls do nothing and answer empty values.
 */
public class SwanAppShortcutHelper {
    public static void addShortcut(Context context, SwanAppLaunchInfo<?> launchInfo) {
    }

    /**
     * Asks to add the app's desktop shortcut; callback receives the result. No app runs here, so
     * nothing is added and the callback is not called.
     */
    public static void addShortcut(Context context, SwanAppLaunchInfo<?> launchInfo, AddShortcutCallback callback) {
    }

    /**
     * Receives the result of a shortcut request.
     */
    public interface AddShortcutCallback {
        void onResult(int result);
    }
}
