/*
 * Stand-in for the browser-kernel (webkit) SDK.
 */
package com.baidu.webkit.sdk;

public class WebChromeClient {
    public static class FileChooserParams {
        public String[] getAcceptTypes() {
            return null;
        }

        public int getMode() {
            return 0;
        }
    }
}
