package com.baidu.newbridge.search.normal.condition.listener;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;

import java.util.List;
import java.util.Map;

/**
 * 条件选择回调
 */
public interface OnConditionSelectListener {
    /**
     * 条件选择的回调
     */
    void onSelect(Map<String, List<ConditionItemModel.ConditionSubItemModel>> selectMap);
}
