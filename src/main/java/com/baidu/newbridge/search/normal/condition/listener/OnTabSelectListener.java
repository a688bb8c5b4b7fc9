/*
 * Tab callback with two events: a chosen tab id, and closing.
 */
package com.baidu.newbridge.search.normal.condition.listener;

/**
 * @Description: tab选择
 */
public interface OnTabSelectListener {
    void onSelect(String tabId);

    void onClose();
}
