/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.container.init;

public interface SwanAppWebViewInitListener {
    void onInitFinished();
}
