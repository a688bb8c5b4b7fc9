/*
 * Binds one ConditionAreaMultiView at construction so that a list reporting
 * OnMultiSelectClickListener clicks can reach it. The listener keeps no state of its own and adds
 * no checks or filtering before delegating.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.condition.listener.OnMultiSelectClickListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.view.ConditionAreaMultiView;

/**
 * Passes the clicked sub-item of a multi-select condition to ConditionAreaMultiView.onSecondLevelSelected
 * for the held area view.
 */
public final class MultiSelectClickListener implements OnMultiSelectClickListener {
    public final ConditionAreaMultiView areaView;

    public MultiSelectClickListener(ConditionAreaMultiView conditionAreaMultiView) {
        this.areaView = conditionAreaMultiView;
    }

    @Override
    public final void onClick(ConditionItemModel.ConditionSubItemModel conditionSubItemModel) {
        ConditionAreaMultiView.onSecondLevelSelected(this.areaView, conditionSubItemModel);
    }
}
