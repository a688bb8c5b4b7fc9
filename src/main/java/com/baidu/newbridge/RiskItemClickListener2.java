package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.model.RiskModel;
import com.baidu.newbridge.search.risk.RiskScanView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Binds one risk item to its scan view. A click calls RiskScanView.onSelfRiskClick with both of
 * them and the view, unless an interceptor handles it first.
 */
public final class RiskItemClickListener2 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final RiskModel.RiskItemModel riskItem;
    public final RiskScanView scanView;

    public RiskItemClickListener2(RiskScanView riskScanView, RiskModel.RiskItemModel riskItemModel) {
        this.scanView = riskScanView;
        this.riskItem = riskItemModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            RiskScanView.onSelfRiskClick(this.scanView, this.riskItem, view);
        }
    }
}
