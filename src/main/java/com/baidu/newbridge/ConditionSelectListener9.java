/*
 * Bridges the OnConditionViewSelectListener callback to ConditionView: each onSelect, carrying its
 * raw selection map and selected flag, is passed to the static ConditionView.handleSelectChange
 * together with the ConditionView and the BaseConditionView captured when the listener was built.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.condition.ConditionView;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionViewSelectListener;

import java.util.Map;

public final class ConditionSelectListener9 implements OnConditionViewSelectListener {

    public final ConditionView conditionView;
    public final BaseConditionView baseConditionView;

    public ConditionSelectListener9(ConditionView conditionView,
                            BaseConditionView baseConditionView) {
        this.conditionView = conditionView;
        this.baseConditionView = baseConditionView;
    }

    @Override
    public final void onSelect(Map map, boolean selected) {
        ConditionView.handleSelectChange(
                this.conditionView, this.baseConditionView, map, selected);
    }
}
