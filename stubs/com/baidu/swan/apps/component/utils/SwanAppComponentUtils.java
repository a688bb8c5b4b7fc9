/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.component.utils;

public class SwanAppComponentUtils {
    public static void logErrorWithThrow(String text, String text2) {
    }
}
