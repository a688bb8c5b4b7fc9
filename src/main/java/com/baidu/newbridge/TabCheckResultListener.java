/*
 * Defers a tab change until an OnCheckResultListener check passes. doNext then calls the static
 * IBATabAdapter.confirmChangeTab with the adapter, position, checked and force values fixed at
 * construction.
 */
package com.baidu.newbridge;

import com.baidu.barouter.adapter.IBATabAdapter;
import com.baidu.barouter.adapter.OnCheckResultListener;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TabCheckResultListener implements OnCheckResultListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final IBATabAdapter tabAdapter;
    public final int position;
    public final boolean checked;
    public final boolean force;

    public TabCheckResultListener(IBATabAdapter tabAdapter, int position, boolean checked, boolean force) {
        this.tabAdapter = tabAdapter;
        this.position = position;
        this.checked = checked;
        this.force = force;
    }

    @Override
    public final void doNext() {
        Interceptable interceptable = $ic;
        // The four values are captured when the check starts, so later tab changes do not alter
        // what is confirmed. A non-null interceptor result skips the confirmation.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            IBATabAdapter.confirmChangeTab(tabAdapter, position, checked, force);
        }
    }
}
