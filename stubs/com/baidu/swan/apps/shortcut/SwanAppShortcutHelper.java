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
}
