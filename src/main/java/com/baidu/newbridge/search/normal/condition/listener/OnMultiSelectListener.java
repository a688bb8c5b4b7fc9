/*
 * Selection callback that delivers one flat list of chosen sub-items, with no grouping or keys.
 */
package com.baidu.newbridge.search.normal.condition.listener;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;

import java.util.List;

/**
 * 通用的选择项
 */
public interface OnMultiSelectListener {
    void onSelect(List<ConditionItemModel.ConditionSubItemModel> item);
}
