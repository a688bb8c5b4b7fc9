/*
 * Multi-select click listener tied to one RegionSecondPageView. Each clicked ConditionSubItemModel
 * is passed, together with that view, to the static
 * RegionSecondPageView.notifyDistrictClickedSecond, unless the interceptor $ic handles the call.
 * The view is held by a strong reference for as long as the listener lives.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.condition.listener.OnMultiSelectClickListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.senior.view.RegionSecondPageView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RegionSecondPageClickListener implements OnMultiSelectClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final RegionSecondPageView view;

    public RegionSecondPageClickListener(RegionSecondPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(ConditionItemModel.ConditionSubItemModel item) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, item) == null) {
            RegionSecondPageView.notifyDistrictClickedSecond(view, item);
        }
    }
}
