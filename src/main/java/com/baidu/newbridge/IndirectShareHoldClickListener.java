/*
 * Click listener that keeps an IndirectShareHoldAdapter and the PersonHoldModel of one row. On
 * each click it forwards both, with the clicked view, to the static
 * IndirectShareHoldAdapter.onHoldItemClick. A non-null result from the interceptor $ic skips the
 * forwarding.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.boss.model.PersonHoldModel;
import com.baidu.newbridge.company.sharehold.adapter.IndirectShareHoldAdapter;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class IndirectShareHoldClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final PersonHoldModel model;
    public final IndirectShareHoldAdapter adapter;

    public IndirectShareHoldClickListener(IndirectShareHoldAdapter indirectShareHoldAdapter, PersonHoldModel personHoldModel) {
        this.adapter = indirectShareHoldAdapter;
        this.model = personHoldModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            IndirectShareHoldAdapter.onHoldItemClick(this.adapter, this.model, view);
        }
    }
}
