/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.listener;

public interface IOnScrollChangedListener {
    void onScrollChanged(int left, int top, int oldLeft, int oldTop);
}
