/*
 * Receives a tab's tag each time that tab is shown, whatever the callback flag.
 */
package com.baidu.barouter.adapter;

public interface OnBATabShowListener {
    void onShow(String tag);
}
