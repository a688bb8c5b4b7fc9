/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.scheme.actions.route;

import org.json.JSONObject;

/**
 * The navigate-to-mini-program command's helpers.
 */
public class NavigateToSmartProgramAction {
    /**
     * Adds the search log of the current search to the extra part; there is no search log here.
     */
    public static void addSearchLogToExtPart(JSONObject extPart) {
    }
}
