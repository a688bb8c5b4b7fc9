/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.master.isolation;

public interface PreloadCallback {
    void onReady();
}
