/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.network.update.node;

import org.json.JSONObject;

public class SwanAppAccreditNode {
    public static JSONObject getSharedAuthorizedInfo(String text) {
        return null;
    }
}
