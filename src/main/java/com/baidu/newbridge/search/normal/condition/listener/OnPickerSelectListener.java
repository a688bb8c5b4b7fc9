package com.baidu.newbridge.search.normal.condition.listener;

/**
 * @Description: 滚轮选择
 */
public interface OnPickerSelectListener {
    /**
     * Two overloads: one receives the selected text, one its index (optional).
     */
    void onSelect(String selectModel);

    default void onSelect(int index) {
    }
}
