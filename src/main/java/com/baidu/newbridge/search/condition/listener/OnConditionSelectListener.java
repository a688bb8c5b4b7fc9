/*
 * Callback that receives the selected condition options, keyed by string, when a selection is
 * made.
 */
package com.baidu.newbridge.search.condition.listener;

import com.baidu.newbridge.search.model.ConditionItemModel;

import java.util.Map;

public interface OnConditionSelectListener {
    void onSelect(Map<String, ConditionItemModel.ConditionSubItemModel> list);
}
