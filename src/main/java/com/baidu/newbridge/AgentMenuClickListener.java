/*
 * Click listener that keeps an adapter and an item position. On each click it passes both, plus
 * the clicked view, to the adapter's static onBindViewHolder$lambda_4 handler. It does this unless
 * the interceptor in $ic returns a non-null result first.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.swan.apps.api.module.ui.menu.agentmenu.AgentMenuViewAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AgentMenuClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AgentMenuViewAdapter adapter;
    /**
     * Position captured at construction; being final, it stays the same even if the item's place
     * in the list changes later.
     */
    public final int position;

    public AgentMenuClickListener(AgentMenuViewAdapter agentMenuViewAdapter, int position) {
        this.adapter = agentMenuViewAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            AgentMenuViewAdapter.onBindViewHolder$lambda_4(this.adapter, this.position, view);
        }
    }
}
