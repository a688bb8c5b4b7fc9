/*
 * Click listener fixed to one NewJinGangViewAdapter and one MarketJinGangModel. Every click passes
 * both, plus the clicked view, to NewJinGangViewAdapter.invokeOnItemClick, unless the
 * Interceptable in $ic returns non-null for it.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.main.home.adapter.NewJinGangViewAdapter;
import com.baidu.newbridge.main.home.model.MarketJinGangModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class JinGangItemClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NewJinGangViewAdapter adapter;
    public final MarketJinGangModel model;

    public JinGangItemClickListener(NewJinGangViewAdapter newJinGangViewAdapter, MarketJinGangModel marketJinGangModel) {
        this.adapter = newJinGangViewAdapter;
        // Both fields are final, so each click reports the model captured here.
        this.model = marketJinGangModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            NewJinGangViewAdapter.invokeOnItemClick(this.adapter, this.model, view);
        }
    }
}
