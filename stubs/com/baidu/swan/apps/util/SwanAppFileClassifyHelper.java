/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

public class SwanAppFileClassifyHelper {
    public static boolean isDownloadingApk(String text, String text2, String text3) {
        return false;
    }
}
