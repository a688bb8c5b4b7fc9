/*
 * Callback that reports the name of the tab that was selected.
 */
package com.baidu.newbridge.search.condition.listener;

public interface OnTabSelectListener {
    void onTabSelect(String tabName);
}
