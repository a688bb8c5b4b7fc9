/*
 * Stand-in for the mini-program (swan) engine's generated WebView API bridge module; no
 * mini-program runs, so it exposes no API.
 */
package com.baidu.swan.apps.api;

import com.baidu.swan.apps.api.base.ISwanApiContext;

/**
 * The engine's SwanApi$$NewInlineWidgetWebviewModule: only the constructor the modules provider calls.
 */
public class SwanApi$$NewInlineWidgetWebviewModule {
    public SwanApi$$NewInlineWidgetWebviewModule(ISwanApiContext context) {
    }
}
