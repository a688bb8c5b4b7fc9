/*
 * Stores an adapter and a partner model at construction. On each click it passes both, with the
 * clicked view, to the static BossPartnerAdapter.handlePartnerClick, unless the $ic interceptor
 * handles the call. The constructor has no interceptor check and only stores its two final fields.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.boss.adapter.BossPartnerAdapter;
import com.baidu.newbridge.boss.model.BossPartnerModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/* Listener wrapper passing clicked partner to adapter handler. */
public final class PartnerClickListener2 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final BossPartnerAdapter adapter;
    public final BossPartnerModel model;

    public PartnerClickListener2(BossPartnerAdapter adapter, BossPartnerModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            BossPartnerAdapter.handlePartnerClick(adapter, model, view);
        }
    }
}
