/*
 * Selection listener bound to one PullDataRecordFragment; each change, given as an int and a
 * boolean, is forwarded unchanged to the fragment's static notifySelectionChanged.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.main.mine.PullDataRecordFragment;
import com.baidu.newbridge.main.mine.adapter.PullDataRecordAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PullDataRecordSelectListener implements PullDataRecordAdapter.OnSelectChangedListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PullDataRecordFragment fragment;

    public PullDataRecordSelectListener(PullDataRecordFragment pullDataRecordFragment) {
        this.fragment = pullDataRecordFragment;
    }

    @Override
    public final void onSelectChanged(int i, boolean z) {
        Interceptable interceptable = $ic;
        // The two primitives are boxed into an Object array for invokeCommon, and a non-null
        // interceptor result skips the forward.
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{i, z}) == null) {
            PullDataRecordFragment.notifySelectionChanged(this.fragment, i, z);
        }
    }
}
