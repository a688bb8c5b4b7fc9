/*
 * Callback receiving two strings, a tab and an index, on selection.
 */
package com.baidu.crm.customui.tab;

public interface OnSubTabSelectListener {
    void onSelect(String tab,String index);
}
