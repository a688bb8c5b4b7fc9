/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.utils;

public class SwanFileSymLinkUtils {
    public static boolean safeDeleteSymLink(String text) {
        return false;
    }

    public static boolean isSymLink(String text) {
        return false;
    }
}
