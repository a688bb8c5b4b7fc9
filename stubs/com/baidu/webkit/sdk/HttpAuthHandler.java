/*
 * Stand-in for the browser-kernel (webkit) SDK.
 */
package com.baidu.webkit.sdk;

public class HttpAuthHandler {
    public void proceed(String text, String text2) {
    }

    public void cancel() {
    }
}
