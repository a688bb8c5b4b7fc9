/*
 * Keyed selection callback with the same map shape as OnConditionSelectListener, but declared as
 * its own separate type.
 */
package com.baidu.newbridge.search.normal.condition.listener;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;

import java.util.List;
import java.util.Map;

/**
 * 自定义view的条件选择回调
 */
public interface OnSelfConditionSelectListener {
    void onSelect(Map<String, List<ConditionItemModel.ConditionSubItemModel>> selectMap);
}
