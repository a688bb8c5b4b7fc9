/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.plugin.plugin;

/**
 * Information of the mini-program's plugins. No mini-program with plugins runs here.
 */
public class SwanPluginUtil {
    /**
     * The stored information of a plugin, or null when there is none.
     */
    public static String getPluginInfo(String key, String appId) {
        return null;
    }
}
