/*
 * Selection callback receiving a tab tag and a record flag.
 */
package com.baidu.crm.customui.tab;

public interface OnTabSelectListener1 {
    void onSelect(String tag, boolean isRecord);
}
