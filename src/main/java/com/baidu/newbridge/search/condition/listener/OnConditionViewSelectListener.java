/*
 * Callback that receives the selected condition options, keyed by string, plus a boolean flag
 * named full.
 */
package com.baidu.newbridge.search.condition.listener;

import com.baidu.newbridge.search.model.ConditionItemModel;

import java.util.Map;

public interface OnConditionViewSelectListener {
    void onSelect(Map<String, ConditionItemModel.ConditionSubItemModel> itemModel, boolean full);
}
