/*
 * Binds one risk item to a RiskScanView, so that a click forwards the scan view, that item and the
 * clicked View to RiskScanView.onChangeRiskClick. Each item needs its own listener, because the
 * item is fixed at construction.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.model.RiskModel;
import com.baidu.newbridge.search.risk.RiskScanView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RiskItemClickListener3 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final RiskModel.RiskItemModel item;
    public final RiskScanView scanView;

    public RiskItemClickListener3(RiskScanView riskScanView, RiskModel.RiskItemModel riskItemModel) {
        this.scanView = riskScanView;
        this.item = riskItemModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            RiskScanView.onChangeRiskClick(this.scanView, this.item, view);
        }
    }
}
