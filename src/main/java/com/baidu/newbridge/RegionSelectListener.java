/*
 * Forwards a multi-select condition sub-item click to RegionFirstPageView.handleThirdLevelClick
 * together with the view captured at construction.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.condition.listener.OnMultiSelectClickListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.senior.view.RegionFirstPageView;

public final class RegionSelectListener implements OnMultiSelectClickListener {
    public final RegionFirstPageView view;

    public RegionSelectListener(RegionFirstPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(ConditionItemModel.ConditionSubItemModel it) {
        // The clicked sub-item model is passed on unchanged.
        RegionFirstPageView.handleThirdLevelClick(this.view, it);
    }
}
