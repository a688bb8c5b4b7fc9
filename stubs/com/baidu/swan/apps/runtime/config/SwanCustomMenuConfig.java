/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.runtime.config;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A custom long-press menu item a page configures. No page runs here, so there are none and
 * clicks have no page to reach.
 */
public class SwanCustomMenuConfig {
    public String menuId;
    public String menuText;

    public static List<SwanCustomMenuConfig> getCurrentPageMenuConfig(MenuType type) {
        return Collections.emptyList();
    }

    public static void sendMenuClickEventToSwanJs(String menuId, String content, MenuType type, JSONObject selection) {
    }

    public static void sendCopyClickEventToSwanJs(String text) {
    }

    /**
     * The menu items a page configures from its JSON list; no page runs here, so there are none.
     */
    public static List<SwanCustomMenuConfig> parseTextMenuConfig(JSONArray menus, MenuType type) {
        return Collections.emptyList();
    }

    /**
     * Which long-press menu the item belongs to.
     */
    public enum MenuType {
        TYPE_IMAGE,
        TYPE_TEXT
    }
}
