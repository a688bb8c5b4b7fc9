/*
 * Callback receiving the tag of a selected tab, with nothing returned.
 */
package com.baidu.crm.customui.tab;

public interface OnTabSelectListener {
    void onSelect(String tag);
}
