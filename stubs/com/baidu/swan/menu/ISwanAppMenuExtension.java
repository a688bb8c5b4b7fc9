/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.menu;

import java.util.List;
import android.content.Context;
import org.json.JSONObject;
import android.app.Activity;

/**
 * The engine's ISwanAppMenuExtension:
 * only the members the project's code implements or calls.
 */
public interface ISwanAppMenuExtension {
    /**
     * Runs the action of an agent menu item the host handles; none here.
     */
    default void handleAgentMenuItemClick(SwanAppMenuItem item) {
    }

    default void addMenuItem(int themeType, List<SwanAppMenuItem> menuItems) {
    }

    default boolean handleItemClick(SwanAppMenuItem menuItem) {
        return false;
    }

    default void removeMenuItem(int themeType, List<SwanAppMenuItem> menuItems) {
    }

    default boolean isFitPadDevice() {
        return false;
    }

    default void removeMenuItemWithYouthMode(int themeType, List menuItems) {
    }

    default boolean isYouthModeMenu() {
        return false;
    }

    default void updateMenuItem(SwanAppMenu swanAppMenu, int themeType, List<SwanAppMenuItem> menuItems) {
    }

    default void removeMenuItemWithTeenMode(int themeType, List<SwanAppMenuItem> menuItems) {
    }

    default boolean isTeenModeMenu() {
        return false;
    }

    default void handleSwanFeedBackFromError(Context context, JSONObject exceptionJSON) {
    }

    default boolean isAgent() {
        return false;
    }

    default boolean isFitFoldScreen() {
        return false;
    }

    default boolean isBaiduBoxApp() {
        return false;
    }

    default void openGlobalNotice(Activity context, SwanAppMenuItem menuItem) {
    }

    default void openGlobalPrivate(Activity context, SwanAppMenuItem menuItem) {
    }

    default boolean isGetRightMenuRefreshTips(boolean isTipsSwitch, int version) {
        return false;
    }

    default void onGetUnReadMessageSuccess(JSONObject tipsData) {
    }

    default boolean adaptLandscapeDeviceEnabled() {
        return false;
    }
}
