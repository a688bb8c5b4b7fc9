/*
 * Remembers an adapter and an item position, so that a click in the horizontal list reaches
 * HorizontalItemAdapter.dispatchItemClick with both values plus the clicked view.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.view.adapter.HorizontalItemAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * 横行列表点击事件
 */
public final class HorizontalItemClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final HorizontalItemAdapter adapter;
    public final int position;

    /**
     * The position is captured once, so if the adapter's items shift afterwards, this listener
     * still reports the old index.
     */
    public HorizontalItemClickListener(HorizontalItemAdapter horizontalItemAdapter, int i) {
        this.adapter = horizontalItemAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            HorizontalItemAdapter.dispatchItemClick(this.adapter, this.position, view);
        }
    }
}
