package com.baidu.newbridge;

import android.view.View;

import com.baidu.swan.apps.api.module.ui.menu.agentmenu.AgentMenuRecommendAreaAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Binds one recommended-agent position and its holder to a click; both are fixed at creation.
 */
public final class AgentMenuRecommendClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AgentMenuRecommendAreaAdapter adapter;
    public final int position;
    public final AgentMenuRecommendAreaAdapter.ViewHolder holder;

    public AgentMenuRecommendClickListener(AgentMenuRecommendAreaAdapter adapter, int position,
                                           AgentMenuRecommendAreaAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // Forwards to the adapter's static handler together with the clicked view.
            AgentMenuRecommendAreaAdapter.onBindViewHolder$lambda_4(this.adapter, this.position, this.holder, view);
        }
    }
}
