/*
 * Its single static method takes a web view extension, an NgWebView and an int, and does nothing
 * with them.
 */
package com.baidu.newbridge;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppWebViewExt;
import com.baidu.swan.apps.core.container.NgWebView;

public final class WebViewExtHelper {

    public static void handleWebViewEvent(ISwanAppWebViewExt swanAppWebViewExt, NgWebView ngWebView, int i) {
        // 默认无操作
    }
}
