/*
 * Sort-selection listener that calls NewCompListActivity.invokeSearch with the captured activity
 * and each chosen SortModel, so every selection triggers that call. The Interceptable in $ic can
 * take over the call by returning non-null.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.newcompany.activity.NewCompListActivity;
import com.baidu.newbridge.search.normal.dialog.OnSortSelectListener;
import com.baidu.newbridge.search.normal.dialog.SortModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NewCompSortListener implements OnSortSelectListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NewCompListActivity activity;

    public NewCompSortListener(NewCompListActivity newCompListActivity) {
        this.activity = newCompListActivity;
    }

    @Override
    public final void onSelect(SortModel sortModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, sortModel) == null) {
            // The selected model is passed on unchanged.
            NewCompListActivity.invokeSearch(this.activity, sortModel);
        }
    }
}
