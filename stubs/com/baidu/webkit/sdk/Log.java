/*
 * Stand-in for the browser-kernel (webkit) SDK.
 */
package com.baidu.webkit.sdk;

public class Log {
    public static void e(String text, String text2) {
    }

    public static void e(String text, String text2, String text3) {
    }

    public static void d(String text, String text2) {
    }
}
