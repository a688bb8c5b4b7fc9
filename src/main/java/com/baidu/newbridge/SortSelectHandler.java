/*
 * Implements OnSortSelectListener by binding the ConditionSortView given at construction, so each
 * selected SortModel is handed with that view to ConditionSortView.onSortSelected.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.condition.item.ConditionSortView;
import com.baidu.newbridge.search.normal.dialog.OnSortSelectListener;
import com.baidu.newbridge.search.normal.dialog.SortModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SortSelectHandler implements OnSortSelectListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ConditionSortView sortView;

    public SortSelectHandler(ConditionSortView conditionSortView) {
        this.sortView = conditionSortView;
    }

    @Override
    public final void onSelect(SortModel sortModel) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result replaces the forward to the view.
        if (interceptable == null || interceptable.invokeL(1048576, this, sortModel) == null) {
            ConditionSortView.onSortSelected(this.sortView, sortModel);
        }
    }
}
