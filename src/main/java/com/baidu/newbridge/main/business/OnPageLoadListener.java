/*
 * Callback that BusinessFragment invokes after each load of its page.
 */
package com.baidu.newbridge.main.business;

public interface OnPageLoadListener {
    void onLoad();
}
