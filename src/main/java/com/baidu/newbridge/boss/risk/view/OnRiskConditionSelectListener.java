/*
 * Callbacks for a risk condition control, passing the sub-items involved either on a click or on a
 * selection.
 */
package com.baidu.newbridge.boss.risk.view;

import com.baidu.newbridge.search.normal.model.ConditionItemModel;

import java.util.List;

public interface OnRiskConditionSelectListener {
    /**
     * 点击回调
     */
    void onClick(List<ConditionItemModel.ConditionSubItemModel> clickedItems);

    /**
     * 选择回调
     */
    void onSelect(List<ConditionItemModel.ConditionSubItemModel> selectItems);
}
