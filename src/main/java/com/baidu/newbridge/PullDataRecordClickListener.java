/*
 * Click listener that keeps a PullDataRecordAdapter, one row's ViewHolder and that row's ItemMode.
 * On each click it passes all three, with the clicked view, to the static
 * PullDataRecordAdapter.onRecordClick. It returns early, skipping that call, when the interceptor
 * $ic gives a non-null result.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.main.mine.adapter.PullDataRecordAdapter;
import com.baidu.newbridge.main.mine.request.param.SearchPullDataRecordModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PullDataRecordClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Fixed when the listener is built, so a click always acts on the holder and item it was
     * created with.
     */
    public final PullDataRecordAdapter.ViewHolder viewHolder;
    public final SearchPullDataRecordModel.ItemMode itemMode;
    public final PullDataRecordAdapter adapter;

    public PullDataRecordClickListener(PullDataRecordAdapter pullDataRecordAdapter, PullDataRecordAdapter.ViewHolder viewHolder, SearchPullDataRecordModel.ItemMode itemMode) {
        this.adapter = pullDataRecordAdapter;
        this.viewHolder = viewHolder;
        this.itemMode = itemMode;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, view) != null) {
            return;
        }
        PullDataRecordAdapter.onRecordClick(this.adapter, this.viewHolder, this.itemMode, view);
    }
}
