/*
 * Stand-in for the mini-program (swan) engine's menu statistics; small working replacement that logs.
 */
package com.baidu.swan.apps.menu;

import android.util.Log;
import com.baidu.swan.apps.core.fragment.SwanAppBaseFragment;
import com.baidu.swan.menu.SwanAppMenu;
import com.baidu.swan.apps.adaptation.implementation.DefaultSwanAppMenuExtension;
import com.baidu.swan.menu.SwanAppMenuItem;
import java.util.List;

/**
 * Records menu statistics events; there is no statistics server here, so they are logged.
 */
public final class SwanAppMenuHelper {
    private static final String TAG = "SwanAppMenuHelper";

    private SwanAppMenuHelper() {
    }

    public static void doUBCEventStatistic(String value) {
        Log.i(TAG, "menu event " + value);
    }

    public static void doUBCEventStatistic(String value, String from) {
        Log.i(TAG, "menu event " + value + " from " + from);
    }

    public void setMenuItemClickListener() {
    }

    public SwanAppMenuHelper(SwanAppMenu menu, SwanAppBaseFragment fragment) {
    }

    public static void addMenuItem(DefaultSwanAppMenuExtension defaultSwanAppMenuExtension, SwanAppMenuItem swanAppMenuItem) {
    }

    public static boolean isMenuVisible(DefaultSwanAppMenuExtension defaultSwanAppMenuExtension) {
        return false;
    }

    public static void updateMenuItems(DefaultSwanAppMenuExtension defaultSwanAppMenuExtension, int value, List list) {
    }

    public static boolean isMenuEnabled(DefaultSwanAppMenuExtension defaultSwanAppMenuExtension) {
        return false;
    }
}
