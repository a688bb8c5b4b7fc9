/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.module.keyboard;

public class SoftKeyboardApi {
    public static void buildAndSendHeightJSEvent(int value) {
    }
}
