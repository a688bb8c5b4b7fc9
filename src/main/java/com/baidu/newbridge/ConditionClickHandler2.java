/*
 * Relays each condition click, its key and string, to the static
 * NewCompListActivity.onConditionClick. It keeps no per-instance data, so the single INSTANCE
 * serves every place this listener is registered; a non-null result from interceptor $ic skips the
 * relay.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.newcompany.activity.NewCompListActivity;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionClickListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ConditionClickHandler2 implements OnConditionClickListener {
    public static Interceptable $ic;
    public static final ConditionClickHandler2 INSTANCE = new ConditionClickHandler2();
    public transient FieldHolder $fh;

    @Override
    public final void onClick(ConditionKey key, String string) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048576, this, key, string) != null) {
            return;
        }
        NewCompListActivity.onConditionClick(key, string);
    }
}
