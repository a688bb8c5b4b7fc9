/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.utils;

public class PMSFileUtil {
    public static String createErrorJson(String text, String text2) {
        return null;
    }

    public static String createErrorJson(String text, String text2, String text3, String text4) {
        return null;
    }
}
