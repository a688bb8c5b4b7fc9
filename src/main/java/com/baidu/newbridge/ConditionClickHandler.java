/*
 * Stateless condition-click listener. Each click hands the chosen ConditionKey and its string to
 * NewCompListActivity.onRegCapConditionSelected, unless a Titan hook handles it. INSTANCE is
 * shared because no copy holds any state.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.newcompany.activity.NewCompListActivity;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionClickListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ConditionClickHandler implements OnConditionClickListener {
    public static Interceptable $ic;
    public static final ConditionClickHandler INSTANCE = new ConditionClickHandler();
    public transient FieldHolder $fh;

    @Override
    public final void onClick(ConditionKey conditionKey, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, conditionKey, str) == null) {
            NewCompListActivity.onRegCapConditionSelected(conditionKey, str);
        }
    }

}
