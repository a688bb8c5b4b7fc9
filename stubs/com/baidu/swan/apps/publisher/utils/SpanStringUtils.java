/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.publisher.utils;

public class SpanStringUtils {
    public static int getRichCharacterCount(String text) {
        return 0;
    }
}
