/*
 * Per-item click callback that passes along the single ConditionSubItemModel that was tapped.
 */
package com.baidu.newbridge.search.normal.condition.listener;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;

/**
 * @Description: 通用选择每个item点击时的回调
 */
public interface OnMultiSelectClickListener {

    void onClick(ConditionItemModel.ConditionSubItemModel ctrModel);
}
