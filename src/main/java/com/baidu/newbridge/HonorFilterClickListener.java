/*
 * A stateless OnMultiSelectClickListener shared through INSTANCE. It passes each clicked
 * ConditionSubItemModel to the static HonorInfoDialogView.ignoreItemSelect.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.condition.listener.OnMultiSelectClickListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.senior.view.HonorInfoDialogView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HonorFilterClickListener implements OnMultiSelectClickListener {
    public static Interceptable $ic = null;
    public static final HonorFilterClickListener INSTANCE = new HonorFilterClickListener();
    public transient FieldHolder $fh;

    @Override
    public final void onClick(ConditionItemModel.ConditionSubItemModel conditionSubItemModel) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the click was handled there, so ignoreItemSelect is
        // skipped for that item.
        if (interceptable == null || interceptable.invokeL(1048576, this, conditionSubItemModel) == null) {
            HonorInfoDialogView.ignoreItemSelect(conditionSubItemModel);
        }
    }
}
