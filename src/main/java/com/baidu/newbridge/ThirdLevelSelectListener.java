package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.condition.listener.OnMultiSelectClickListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.view.ConditionAreaMultiView;

/**
 * Third-level list of the area condition view.
 */
public final class ThirdLevelSelectListener implements OnMultiSelectClickListener {
    public final ConditionAreaMultiView owner;

    public ThirdLevelSelectListener(ConditionAreaMultiView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(ConditionItemModel.ConditionSubItemModel model) {
        ConditionAreaMultiView.onThirdLevelSelected(owner, model);
    }
}
