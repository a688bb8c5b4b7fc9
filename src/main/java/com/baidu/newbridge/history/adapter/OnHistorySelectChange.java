/*
 * Callback telling whether any, and whether all, history items are selected.
 */
package com.baidu.newbridge.history.adapter;

public interface OnHistorySelectChange {

    void onChange(boolean hasSelect, boolean isAllSelect);
}
