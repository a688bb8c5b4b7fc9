package com.baidu.newbridge.search.normal.condition.listener;

/**
 * @Description: 滚轮选择
 */
public interface OnPickerSelectListener {
    /**
     * Two overloads: one receives the selected text, one its index.
     */
    void onSelect(String selectModel);

    void onSelect(int index);
}
