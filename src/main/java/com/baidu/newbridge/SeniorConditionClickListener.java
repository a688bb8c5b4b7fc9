/*
 * Passes a condition click, with its ConditionKey and string value, to the static
 * SeniorSearchView.onMultiSelectConditionClick along with the SeniorSearchView captured at
 * construction. The final view field is declared after the constructor but is still assigned
 * exactly once there. The default call is skipped only when an installed interceptor returns
 * non-null.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionClickListener;
import com.baidu.newbridge.search.senior.view.SeniorSearchView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SeniorConditionClickListener implements OnConditionClickListener {
    // Titan hotfix interceptor; when set, a patch may take over the methods below
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SeniorConditionClickListener(SeniorSearchView seniorSearchView) {
        this.view = seniorSearchView;
    }

    public final SeniorSearchView view;

    @Override
    public final void onClick(ConditionKey conditionKey, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, conditionKey, str) == null) {
            SeniorSearchView.onMultiSelectConditionClick(this.view, conditionKey, str);
        }
    }
}
