/*
 * Receives the tag of the tab just switched to when callbacks are requested.
 */
package com.baidu.barouter.adapter;

public interface OnBATabChangeListener {
    void onChange(String tag);
}
