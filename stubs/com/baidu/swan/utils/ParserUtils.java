/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.utils;

import org.json.JSONObject;

public class ParserUtils {
    public static String parse(JSONObject jSONObject, String text, String text2) {
        return null;
    }
}
