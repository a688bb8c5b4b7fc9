/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.container;

public interface OnWebViewHookHandler {
    boolean hookCanGoBack(boolean canGoBack);

    boolean hookGoBack();
}
