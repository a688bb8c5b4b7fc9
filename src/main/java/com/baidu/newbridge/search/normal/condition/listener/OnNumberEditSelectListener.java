/*
 * Callback that delivers a chosen range as minimum and maximum strings.
 */
package com.baidu.newbridge.search.normal.condition.listener;

public interface OnNumberEditSelectListener {
    void onSelect(String minVal, String maxVal);
}
