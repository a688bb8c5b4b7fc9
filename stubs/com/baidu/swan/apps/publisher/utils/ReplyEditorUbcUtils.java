/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.publisher.utils;

public class ReplyEditorUbcUtils {
    public static void onEvent(String text) {
    }
}
