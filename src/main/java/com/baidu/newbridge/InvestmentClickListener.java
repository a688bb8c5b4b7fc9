/*
 * View click listener holding one InvestmentAdapter and one InvestmentModel; on click it forwards
 * both, plus the clicked view, to the adapter class's static openProjectDetail.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.search.normal.adapter.InvestmentAdapter;
import com.baidu.newbridge.search.normal.model.brandproject.InvestmentModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class InvestmentClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final InvestmentAdapter adapter;
    public final InvestmentModel model;

    public InvestmentClickListener(InvestmentAdapter investmentAdapter, InvestmentModel investmentModel) {
        this.adapter = investmentAdapter;
        this.model = investmentModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // The model is fixed per listener, so each bound item needs its own instance; a non-null
        // interceptor result skips the forward.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            InvestmentAdapter.openProjectDetail(this.adapter, this.model, view);
        }
    }
}
