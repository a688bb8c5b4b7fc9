/*
 * Handles a click on one risk item in the horizontal boss risk list. It calls
 * HorizontalBossRiskAdapter.handleRiskItemClick with the adapter, the item bound at construction
 * and the clicked view.
 */
package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.boss.adapter.HorizontalBossRiskAdapter;
import com.baidu.newbridge.company.model.RiskModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RiskItemClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public final HorizontalBossRiskAdapter adapter;
    public final RiskModel.RiskItemModel item;
    public transient FieldHolder $fh;

    /**
     * The bound item is fixed for this listener's lifetime, so reporting a different item needs a
     * new listener.
     */
    public RiskItemClickListener(HorizontalBossRiskAdapter horizontalBossRiskAdapter, RiskModel.RiskItemModel riskItemModel) {
        this.adapter = horizontalBossRiskAdapter;
        this.item = riskItemModel;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            HorizontalBossRiskAdapter.handleRiskItemClick(this.adapter, this.item, view);
        }
    }
}
