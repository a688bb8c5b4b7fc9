package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.condition.listener.OnMultiSelectClickListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.view.ConditionAreaMultiView;

/**
 * First-level list of the area condition view.
 */
public final class FirstLevelSelectListener implements OnMultiSelectClickListener {
    public final ConditionAreaMultiView owner;

    public FirstLevelSelectListener(ConditionAreaMultiView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(ConditionItemModel.ConditionSubItemModel model) {
        ConditionAreaMultiView.onFirstLevelSelected(owner, model);
    }
}
