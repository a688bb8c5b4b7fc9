/*
 * Wraps a click so that HomeTab2HotAdapter.onTitleClick receives the item position, an inner click
 * listener and the clicked view together.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.main.home.view.tab2.adapter.HomeTab2HotAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * 热点列表 点击事件
 */
public final class HotAdapterClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int position;
    public final View.OnClickListener listener;

    public HotAdapterClickListener(int i, View.OnClickListener onClickListener) {
        this.position = i;
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            HomeTab2HotAdapter.onTitleClick(this.position, this.listener, view);
        }
    }
}
