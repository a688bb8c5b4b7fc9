/*
 * Handles a new filter choice in the condition bar by clearing the fragment's isInitData flag,
 * restarting the page list so it loads again with that choice, and logging a click event.
 */
package com.baidu.newbridge.company.fun.stockinfo.ui;

import com.baidu.newbridge.search.normal.condition.listener.OnConditionSelectListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;

import java.util.List;
import java.util.Map;

public class StockInfoFragment$1 implements OnConditionSelectListener {
    public final StockInfoFragment outer;

    public StockInfoFragment$1(StockInfoFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onSelect(Map<String, List<ConditionItemModel.ConditionSubItemModel>> conditionMap) {
        // The flag goes back to true only when the reload's success callback runs.
        StockInfoFragment.writeIsInitData(this.outer, false);
        StockInfoFragment.readListView(this.outer).start();
        UBCTrackUtils.traceClick(this.outer.mActivity, "shareholding_ratio");
    }
}
