/*
 * Callback in the search package that reports the name of the selected tab.
 */
package com.baidu.newbridge.search.listener;

public interface OnTabSelectListener {
    void onTabSelect(String tabName);
}
