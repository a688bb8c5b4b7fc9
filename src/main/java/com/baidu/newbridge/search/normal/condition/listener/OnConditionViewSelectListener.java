/*
 * Map-based selection callback with the same shape as OnConditionSelectListener, plus one extra
 * boolean that tells where the selection came from.
 */
package com.baidu.newbridge.search.normal.condition.listener;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;

import java.util.List;
import java.util.Map;

public interface OnConditionViewSelectListener {
    /**
     * 条件选择的回调
     *
     * @param isAutoCheck true:自动回填 false:用户主动选择
     */
    void onSelect(Map<String, List<ConditionItemModel.ConditionSubItemModel>> selectMap, boolean isAutoCheck);
}
