/*
 * Forwards history selection changes to the fragment. Each onChange call hands the stored fragment
 * and both flags, in the same order, to the static notifySelectChange method.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.history.activity.HistoryListFragment;
import com.baidu.newbridge.history.adapter.OnHistorySelectChange;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HistorySelectForwarder implements OnHistorySelectChange {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final HistoryListFragment fragment;

    public HistorySelectForwarder(HistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChange(boolean z, boolean z0) {
        Interceptable interceptable = $ic;
        // The two flags are boxed into an array for the hook, and a non-null result skips the
        // forwarding call.
        if (interceptable != null && interceptable.invokeCommon(1048576, this, new Object[]{z, z0}) != null) {
            return;
        }
        HistoryListFragment.notifySelectChange(fragment, z, z0);
    }
}
