/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

public class SwanAppThreadUtils {
    public static Object postOnElastic(Runnable runnable, String text, int value) {
        return null;
    }
}
