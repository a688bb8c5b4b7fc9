/*
 * Implements the adapter's LoadingCallback by passing each loading flag, unchanged, to the static
 * PullDataRecordFragment.setLoadingVisible for the fragment given at construction.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.main.mine.PullDataRecordFragment;
import com.baidu.newbridge.main.mine.adapter.PullDataRecordAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PullDataRecordLoadingCallback implements PullDataRecordAdapter.LoadingCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PullDataRecordFragment fragment;

    public PullDataRecordLoadingCallback(PullDataRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoading(boolean loading) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048576, this, loading) == null) {
            // Both true and false are forwarded. The call is skipped only when the static $ic hook
            // returns a non-null result.
            PullDataRecordFragment.setLoadingVisible(this.fragment, loading);
        }
    }
}
