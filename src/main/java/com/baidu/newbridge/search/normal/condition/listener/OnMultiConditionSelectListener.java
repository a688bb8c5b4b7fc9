/*
 * Selection callback that receives the chosen sub-items as a list of lists rather than a keyed
 * map.
 */
package com.baidu.newbridge.search.normal.condition.listener;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;

import java.util.List;

public interface OnMultiConditionSelectListener {
    /**
     * 条件选择的回调
     */
    void onSelect(List<List<ConditionItemModel.ConditionSubItemModel>> selectInfo);
}
