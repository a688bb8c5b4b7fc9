/*
 * Forwards a condition selection, as a ConditionKey and a string, to
 * NewCompListActivity.onCountKeyChanged for the activity captured at construction, unless the
 * interceptor in $ic takes the call.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.newcompany.activity.NewCompListActivity;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionClickListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ConditionClickListener implements OnConditionClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NewCompListActivity activity;

    public ConditionClickListener(NewCompListActivity newCompListActivity) {
        this.activity = newCompListActivity;
    }

    @Override
    public final void onClick(ConditionKey conditionKey, String str) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeLL means the interceptor handled the click, so the activity
        // is not notified at all.
        if (interceptable == null || interceptable.invokeLL(1048576, this, conditionKey, str) == null) {
            NewCompListActivity.onCountKeyChanged(this.activity, conditionKey, str);
        }
    }
}
